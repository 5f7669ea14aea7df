/*
 * Lazily creates and starts a single HandlerThread shared through the Companion's getThread; the
 * method is synchronized, so concurrent first callers still get the same started thread.
 */
package app.network.util;

import android.os.HandlerThread;

/**
 * Owner of the app's one shared worker thread, started on first use.
 */
public final class WorkerThread {
    public static final Companion Companion = new Companion();

    private static HandlerThread thread;

    public static final class Companion {
        public synchronized HandlerThread getThread() {
            if (thread == null) {
                thread = new HandlerThread("app-worker");
                thread.start();
            }
            return thread;
        }
    }
}
