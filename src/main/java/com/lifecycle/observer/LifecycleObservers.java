package com.lifecycle.observer;

import androidx.lifecycle.Lifecycle;

/** Adds observers to a lifecycle. */
public final class LifecycleObservers {
    public static void add(Lifecycle lifecycle, SimpleLifecycleObserver observer) {
        // The lifecycle replays the events already passed to the new observer, up to its current
        // state.
        lifecycle.addObserver(observer);
    }
}
