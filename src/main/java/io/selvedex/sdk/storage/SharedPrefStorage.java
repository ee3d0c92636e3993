/*
 * Implements Storage over a private SharedPreferences file whose name the caller chooses. Values
 * are stored as strings, and writes are applied asynchronously.
 */
package io.selvedex.sdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefStorage implements Storage {
    private final SharedPreferences preferences;

    public SharedPrefStorage(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Override
    public String get(String key) {
        // Returns null when the key is absent.
        return preferences.getString(key, null);
    }

    @Override
    public void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /**
     * Removes every key in this file, not just the ones this class wrote.
     */
    public void clear() {
        preferences.edit().clear().apply();
    }
}
