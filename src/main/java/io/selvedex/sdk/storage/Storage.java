/*
 * A string key/value store that can read and write values.
 */
package io.selvedex.sdk.storage;

public interface Storage {
    String get(String key);

    void put(String key, String value);
}
