package com.lifecycle.observer;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** A lifecycle observer whose events all have a do-nothing default in DefaultImpls. */
public interface SimpleLifecycleObserver extends DefaultLifecycleObserver {
    /**
     * Static do-nothing bodies, one per event, each taking the observer first, so implementors can
     * forward to them.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static void onCreate(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }

        public static void onStart(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }

        public static void onResume(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }

        public static void onPause(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }

        public static void onStop(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }

        public static void onDestroy(SimpleLifecycleObserver observer, LifecycleOwner owner) {
        }
    }
}
