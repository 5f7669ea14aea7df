/*
 * Keeps the clock time of the last accepted event; -1 means there has been none yet.
 */
package app.util;

/** Rate limiter: lets an event through at most once per interval. */
public final class RateLimiter {
    private long last = -1L;

    /**
     * Returns -1 when the last accepted event is less than intervalMs ago; otherwise accepts this
     * one and returns the time since the last (0 for the first).
     */
    public synchronized long checkInterval(long intervalMs) {
        long now = android.os.SystemClock.elapsedRealtime();
        // With an interval of 1000: a first call at 5000 returns 0, a call at 5400 returns -1, and
        // a call at 6200 returns 1200.
        if (last >= 0 && now - last < intervalMs) return -1L;
        long elapsed = last < 0 ? 0L : now - last;
        last = now;
        return elapsed;
    }
}
