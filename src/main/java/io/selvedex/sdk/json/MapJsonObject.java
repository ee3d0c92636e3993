package io.selvedex.sdk.json;

import org.json.JSONException;
import org.json.JSONObject;

/** A JSONObject whose put keeps null values as JSON null instead of removing the key. */
public class MapJsonObject extends JSONObject {
    @Override
    public JSONObject put(String name, Object value) throws JSONException {
        return super.put(name, value == null ? JSONObject.NULL : value);
    }
}
