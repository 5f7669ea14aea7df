/*
 * Exposes one instance, created when the class loads, through Companion.getInstance(), which
 * returns the same object on every call.
 */
package com.vellafen.wifispeed.manager;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * The shared observer the home screen adds to its lifecycle. It has no callbacks
 * of its own, so it observes without acting.
 */
public final class GuideLifecycle implements DefaultLifecycleObserver {
    public static final Companion Companion = new Companion();
    private static final GuideLifecycle instance = new GuideLifecycle();

    public static final class Companion {
        public final GuideLifecycle getInstance() {
            return instance;
        }
    }
}
