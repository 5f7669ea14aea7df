package app.support.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleHelper {
    /** Forwards the lifecycle's events to the observer. */
    public static void addObserver(Lifecycle lifecycle, final StateObserver observer) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner owner) {
                observer.onCreate(owner);
            }

            @Override
            public void onStart(LifecycleOwner owner) {
                observer.onStart(owner);
            }

            @Override
            public void onResume(LifecycleOwner owner) {
                observer.onResume(owner);
            }

            @Override
            public void onPause(LifecycleOwner owner) {
                observer.onPause(owner);
            }

            @Override
            public void onStop(LifecycleOwner owner) {
                observer.onStop(owner);
            }

            @Override
            public void onDestroy(LifecycleOwner owner) {
                observer.onDestroy(owner);
            }
        });
    }
}
