package app.lifecycle;

import androidx.lifecycle.Lifecycle;

/**
 * Adds and removes StateObservers on a Lifecycle.
 */
public final class LifecycleHelper {
    private LifecycleHelper() {
    }

    public static void addObserver(Lifecycle lifecycle, StateObserver observer) {
        // A LifecycleRegistry requires the main thread here, and an observer added late still gets
        // the events up to the current state.
        lifecycle.addObserver(observer);
    }

    public static void removeObserver(Lifecycle lifecycle, StateObserver observer) {
        lifecycle.removeObserver(observer);
    }
}
