package app.ads.screen;

import android.util.Log;

/** A Runnable whose failure is logged instead of thrown. */
public abstract class SafeRunnable implements Runnable {
    public abstract void runSafely();

    @Override
    public final void run() {
        // Only Exception is caught. Errors still reach the running thread.
        try {
            runSafely();
        } catch (Exception e) {
            Log.e("SafeRunnable", "run failed", e);
        }
    }
}
