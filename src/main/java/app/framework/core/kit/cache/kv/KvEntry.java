package app.framework.core.kit.cache.kv;

/** One stored value of the KvStore and when it was written. */
public final class KvEntry {
    public final String key;
    public final String value;
    /**
     * Milliseconds since the epoch; 0 when no time was stored for the key.
     */
    public final long updateTime;

    public KvEntry(String key, String value, long updateTime) {
        this.key = key;
        this.value = value;
        this.updateTime = updateTime;
    }
}
