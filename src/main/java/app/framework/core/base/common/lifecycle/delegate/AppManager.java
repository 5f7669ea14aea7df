package app.framework.core.base.common.lifecycle.delegate;

import android.app.Application;
import android.content.Context;

import com.dn.vi.app.base.app.callback.IAppCallback;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Hands the Application's lifecycle calls to the registered module hooks (IAppCallback), the
 * highest priority first.
 */
public final class AppManager {
    public static final Companion Companion = new Companion();

    private static final AppManager instance = new AppManager();

    private final List<IAppCallback> callbacks = new ArrayList<>();

    /**
     * A callback registered twice is called twice.
     */
    public void register(IAppCallback callback) {
        callbacks.add(callback);
        // Re-sorted on every add, so the list is always highest priority first; equal priorities
        // keep registration order because List.sort is stable.
        callbacks.sort(Comparator.comparingInt(IAppCallback::getPriority).reversed());
    }

    public void attachBaseContext(Application app, Context base) {
        // Iterates a copy, so a callback that registers another during the call does not break the
        // loop; the new one is not called this round.
        for (IAppCallback callback : new ArrayList<>(callbacks)) {
            callback.attachBaseContext(app, base);
        }
    }

    public void onCreate(Application app) {
        for (IAppCallback callback : new ArrayList<>(callbacks)) {
            callback.onCreate(app);
        }
    }

    public void onTerminate(Application app) {
        for (IAppCallback callback : new ArrayList<>(callbacks)) {
            callback.onTerminate(app);
        }
    }

    public void onLowMemory(Application app) {
        for (IAppCallback callback : new ArrayList<>(callbacks)) {
            callback.onLowMemory(app);
        }
    }

    public void onTrimMemory(Application app, int level) {
        for (IAppCallback callback : new ArrayList<>(callbacks)) {
            callback.onTrimMemory(app, level);
        }
    }

    public static final class Companion {
        public AppManager getInstance() {
            return instance;
        }
    }
}
