/*
 * Records how many times initialisation ran and when, keeping both in KvPreferences. getInitState
 * reads the two keys into an immutable InitState. recordInit builds on that read, so the count and
 * time stay tied to the last stored values.
 */
package app.runtime;

import app.cache.kv.KvPreferences;

public final class InitTracker {
    public static final InitTracker instance = new InitTracker();

    public final InitState getInitState() {
        KvPreferences store = KvPreferences.INSTANCE;
        // Missing keys read as a count of 0 and a time of 0, meaning no init has been recorded
        // yet.
        return new InitState(store.getInt2("appSdk:init:ct", 0), store.getLong2("appSdk:init:at", 0L));
    }

    // Increments the init count; the init time is written only while unset or set within the last 3 seconds.
    public final void recordInit() {
        InitState current = getInitState();
        KvPreferences store = KvPreferences.INSTANCE;
        // Read-then-write, so the new count is always the stored count plus one; for example, a
        // first call stores 1.
        store.putInt("appSdk:init:ct", current.getCount() + 1);
        // Any stored time below 3000 counts as unset. For example, a stored 0 is replaced by now,
        // and a time 1 second old is refreshed. A time 10 seconds old is kept.
        if (current.getFirstInitAt() < 3000L || Math.abs(System.currentTimeMillis() - current.getFirstInitAt()) < 3000L) {
            store.putLong("appSdk:init:at", System.currentTimeMillis());
        }
    }

    public static final class InitState {
        public final int count;
        public final long firstInitAt;

        public InitState(int count, long firstInitAt) {
            super();
            this.count = count;
            this.firstInitAt = firstInitAt;
        }

        @Override
        public String toString() {
            return "InitState(count=" + count + ", firstInitAt=" + firstInitAt + ")";
        }

        /**
         * Uses the same test as recordInit: unset, or within 3 seconds of now in either direction.
         */
        public final boolean isFresh() {
            return this.firstInitAt < 3000L || Math.abs(System.currentTimeMillis() - this.firstInitAt) < 3000L;
        }

        public final int getCount() {
            return count;
        }

        public final long getFirstInitAt() {
            return firstInitAt;
        }

        @Override
        public int hashCode() {
            return count * 31 + Long.hashCode(firstInitAt);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof InitState)) return false;
            return this.count == ((InitState) other).count && this.firstInitAt == ((InitState) other).firstInitAt;
        }
    }
}
