/*
 * Keeps one Counter per state type, keyed by int codes that SdkCodes supplies. Callers look a
 * counter up with getCounter, or overwrite its value through tryUpdate. All counters share one
 * FlagChecker.
 */
package app.runtime;

import android.util.SparseArray;

import app.sdk.api.FlagChecker;
import app.sdk.api.SdkCodes;

import java.util.concurrent.atomic.AtomicInteger;

public final class CounterPool {
    public final SdkCodes stateTypes;
    public final FlagChecker stateChecker;
    public final SparseArray<Counter> counters;

    public CounterPool(SdkCodes constMarker, FlagChecker stateChecker) {
        this.stateTypes = constMarker;
        this.stateChecker = stateChecker;
        this.counters = new SparseArray<>();
        // Four counters are created up front, each at -1. Any other type code has no counter.
        this.counters.put(this.stateTypes.getRetryCount(), new Counter(stateChecker));
        this.counters.put(this.stateTypes.getPlatformId(), new Counter(stateChecker));
        this.counters.put(this.stateTypes.getVersionCode(), new Counter(stateChecker));
        this.counters.put(this.stateTypes.getTimeoutMs(), new Counter(stateChecker));
    }

    // Replaces the counter's current value; false when no counter exists for the type.
    public final boolean tryUpdate(int counterType, int newValue) {
        AtomicInteger current = this.counters.get(counterType);
        // The compare-and-set uses the value read just before it, so it returns false if another
        // thread changed the counter in between.
        return current == null ? false : current.compareAndSet(current.get(), newValue);
    }

    /**
     * Returns null for a type that was not registered in the constructor.
     */
    public final Counter getCounter(int counterType) {
        Counter counter = this.counters.get(counterType);
        return counter;
    }
}
