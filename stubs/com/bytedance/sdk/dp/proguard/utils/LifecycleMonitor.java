package com.bytedance.sdk.dp.proguard.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.bytedance.sdk.dp.proguard.core.ContextHolder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the DP content SDK's lifecycle monitor (outside code): counts started activities and
 * tells its listeners when the app comes to the foreground (false) or goes to the background (true).
 */
public final class LifecycleMonitor implements Application.ActivityLifecycleCallbacks {
    public interface LifecycleListener {
        void onChange(boolean background);
    }

    private static final LifecycleMonitor INSTANCE = new LifecycleMonitor();

    private final List<LifecycleListener> listeners = new CopyOnWriteArrayList<>();
    private Application application;
    private int started;

    public static LifecycleMonitor getInstance() {
        return INSTANCE;
    }

    /** Listens to the Application that ContextHolder holds. */
    public void register(LifecycleListener listener) {
        Application app = (Application) ContextHolder.getContext();
        if (app != application) {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            application = app;
            started = 0;
            listeners.clear();
            app.registerActivityLifecycleCallbacks(this);
        }
        listeners.add(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (LifecycleListener listener : listeners) {
                listener.onChange(false);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (LifecycleListener listener : listeners) {
                listener.onChange(true);
            }
        }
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
