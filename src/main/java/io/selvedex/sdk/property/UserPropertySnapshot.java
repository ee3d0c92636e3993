/*
 * Holds a user property map and its snapshot id, and converts the map into a JSON object for
 * sending.
 */
package io.selvedex.sdk.property;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class UserPropertySnapshot {
    public final HashMap<String, Object> properties;
    public final String snapshotId;

    public UserPropertySnapshot(HashMap<String, Object> properties, String snapshotId) {
        this.properties = properties;
        this.snapshotId = snapshotId;
    }

    /**
     * Copies each entry into a new object; snapshotId is not included. An entry with a null value
     * is left out, since org.json's put with null removes the key. The properties map must not be
     * null.
     */
    public JSONObject getJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        return json;
    }
}
