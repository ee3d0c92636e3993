package io.selvedex.sdk.utils;

import io.selvedex.sdk.component.AbxLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonPropertyUtils {
    private JsonPropertyUtils() { }

    /** A copy without null values; an empty object for null. */
    public static JSONObject sanitize(JSONObject json) {
        return merge(null, json);
    }

    /** A new object with the entries of first, then of second; null values are left out. */
    public static JSONObject merge(JSONObject first, JSONObject second) {
        JSONObject merged = new JSONObject();
        for (JSONObject source : new JSONObject[]{first, second}) {
            if (source == null) continue;
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.opt(key);
                if (value == null || value == JSONObject.NULL) continue;
                try {
                    merged.put(key, value);
                } catch (JSONException e) {
                    AbxLog.e(e, true);
                }
            }
        }
        return merged;
    }
}
