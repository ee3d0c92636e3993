package io.selvedex.sdk.json;

import org.json.JSONObject;

public final class JsonUtils {
    private JsonUtils() { }

    /** True when the object holds a non-null value under the key. */
    public static boolean hasValue(String key, JSONObject json) {
        return json != null && json.has(key) && !json.isNull(key);
    }
}
