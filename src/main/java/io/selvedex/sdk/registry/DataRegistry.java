/*
 * Loads the SDK's stored values into a concurrent in-memory map and answers reads from that map.
 * Writes go to the map and, when the unit asks for persistence, to a private SharedPreferences
 * file. Values are stored on disk as booleans or as text.
 */
package io.selvedex.sdk.registry;

import android.content.Context;
import android.content.SharedPreferences;

import io.selvedex.sdk.storage.DataKey;
import io.selvedex.sdk.storage.DataUnit;

import java.util.concurrent.ConcurrentHashMap;

/** The SDK's key/value store: values in memory, persisted ones also in SharedPreferences. */
public class DataRegistry {
    private final ConcurrentHashMap<DataKey, Object> values = new ConcurrentHashMap<>();
    private final SharedPreferences preferences;

    /**
     * Only stored names that match a DataKey constant are loaded. Booleans come back as Boolean,
     * and everything else comes back as the string it was saved as.
     */
    public DataRegistry(Context context) {
        preferences = context.getSharedPreferences("selvedex_data", Context.MODE_PRIVATE);
        java.util.Map<String, ?> all = preferences.getAll();
        for (DataKey key : DataKey.values()) {
            Object stored = all.get(key.name());
            if (stored != null) values.put(key, stored);
        }
    }

    public void put(DataUnit unit) {
        SharedPreferences.Editor editor = preferences.edit();
        // A null value deletes the key from memory and from the file, rather than storing null.
        if (unit.value == null) {
            values.remove(unit.key);
            editor.remove(unit.key.name());
        } else {
            values.put(unit.key, unit.value);
            // Booleans keep their type on disk. Any other value is saved as its String.valueOf
            // text, so the number 5 is read back after a restart as "5".
            if (unit.value instanceof Boolean) editor.putBoolean(unit.key.name(), (Boolean) unit.value);
            else editor.putString(unit.key.name(), String.valueOf(unit.value));
        }
        // The file edit is applied only for persistent units. Otherwise the change lives in memory
        // only.
        if (unit.persist) editor.apply();
    }

    public String getString(DataKey key, String defaultValue) {
        Object value = values.get(key);
        // Non-string values are turned into text, so a stored Boolean true is returned as "true".
        return value == null ? defaultValue : String.valueOf(value);
    }

    public void clear() {
        values.clear();
        preferences.edit().clear().apply();
    }
}
