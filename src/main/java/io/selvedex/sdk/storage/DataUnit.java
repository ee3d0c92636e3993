package io.selvedex.sdk.storage;

/** One value for the DataRegistry: its key, the value, a priority, who set it, and whether it is kept on disk. */
public class DataUnit {
    public final DataKey key;
    public final Object value;
    public final int priority;
    public final String source;
    public final boolean persist;

    public DataUnit(DataKey key, Object value, int priority, String source, boolean persist) {
        this.key = key;
        this.value = value;
        this.priority = priority;
        this.source = source;
        this.persist = persist;
    }
}
