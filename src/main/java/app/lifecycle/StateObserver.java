package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * A lifecycle observer with one callback per state; the ones an observer leaves alone go to
 * DefaultImpls, which does nothing.
 */
public interface StateObserver extends DefaultLifecycleObserver {

    /**
     * Every method here does nothing, so an implementation can forward a callback to ignore it;
     * DefaultLifecycleObserver's own defaults are empty too.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onCreate(StateObserver observer, LifecycleOwner owner) {
        }

        public static void onStart(StateObserver observer, LifecycleOwner owner) {
        }

        public static void onResume(StateObserver observer, LifecycleOwner owner) {
        }

        public static void onPause(StateObserver observer, LifecycleOwner owner) {
        }

        public static void onStop(StateObserver observer, LifecycleOwner owner) {
        }

        public static void onDestroy(StateObserver observer, LifecycleOwner owner) {
        }
    }
}
