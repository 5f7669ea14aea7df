package app.lib.framework.base.util.cache;

/**
 * Holds one value for a fixed time after it is set; after that get returns null.
 */
public final class TimedCache<T> {
    private final long durationMs;
    private T value;
    private long setAt;

    public TimedCache(long durationMs) {
        this.durationMs = durationMs;
    }

    public synchronized T get() {
        // Expiry is checked on read. Example: a value set 1000 ms ago with durationMs 1000 is
        // already gone. Setting null clears it.
        if (value != null && System.currentTimeMillis() - setAt >= durationMs) {
            value = null;
        }
        return value;
    }

    public synchronized void set(T newValue) {
        value = newValue;
        setAt = System.currentTimeMillis();
    }
}
