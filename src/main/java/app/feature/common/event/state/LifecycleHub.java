package app.feature.common.event.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground: at least one of its activities is started. It
 * counts once it is registered as the Application's activity lifecycle callbacks.
 */
public final class LifecycleHub implements Application.ActivityLifecycleCallbacks {
    public static final LifecycleHub INSTANCE = new LifecycleHub();

    /**
     * Started, not resumed, activities are counted, so a paused but visible activity still counts
     * as foreground.
     */
    private int startedCount;

    /**
     * Synchronized, so a caller on any thread sees the count the lifecycle callbacks left.
     */
    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // On a switch the next activity starts before the previous one stops, so the count stays
        // above 0.
        startedCount++;
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        startedCount--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
