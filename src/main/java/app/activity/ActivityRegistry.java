package app.activity;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The dialog activities that are alive: each registers itself when it shows. */
public final class ActivityRegistry {
    private static final List<WeakReference<Activity>> ACTIVITIES = new ArrayList<>();

    public static synchronized void register(Activity activity) {
        // Each registration first drops entries whose activity was collected, is finishing or is
        // destroyed, so stale entries never pile up.
        for (Iterator<WeakReference<Activity>> it = ACTIVITIES.iterator(); it.hasNext(); ) {
            Activity live = it.next().get();
            if (live == null || live.isFinishing() || live.isDestroyed()) {
                it.remove();
            }
        }
        ACTIVITIES.add(new WeakReference<>(activity));
    }
}
