package app.support.lifecycle;

import androidx.lifecycle.LifecycleOwner;

/**
 * Receives an owner's lifecycle events; DefaultImpls holds the empty default of each.
 */
public interface StateObserver {
    void onCreate(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);

    void onResume(LifecycleOwner owner);

    void onPause(LifecycleOwner owner);

    void onStop(LifecycleOwner owner);

    void onDestroy(LifecycleOwner owner);

    final class DefaultImpls {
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
