/* Stand-in for the Samsung Health data SDK (com.samsung.android.sdk.healthdata, not served here): the members the app calls, over data a run stores in HealthDataStore. */
package com.samsung.android.sdk.healthdata;

import java.util.Map;
import java.util.Set;

/** One row of values by name. */
public class HealthData {
    private final Map<String, Object> values;

    HealthData(Map<String, Object> values) {
        this.values = values;
    }

    public Set<String> getKeySet() {
        return values.keySet();
    }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : value == null ? 0 : Double.parseDouble(value.toString());
    }

    public int getInt(String key) {
        return number(key).intValue();
    }

    public long getLong(String key) {
        return number(key).longValue();
    }

    public float getFloat(String key) {
        return number(key).floatValue();
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }
}
