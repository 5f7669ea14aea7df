package com.anim.flip;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** Flips a view about its X axis once every interval, from start(view) until stop(). */
public final class ViewFlipTimer {
    /**
     * The main looper, so flips and the animations they start run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int interval = 3000;
    private View view;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (view != null) {
                view.animate().rotationXBy(360f).setDuration(600).start();
                // Rescheduled only while a view is set. Each delay uses the interval in force at
                // that moment.
                handler.postDelayed(this, interval);
            }
        }
    };

    public void setInterval(int intervalMillis) {
        // Takes effect from the next scheduled flip, while a pending one keeps its delay.
        interval = intervalMillis;
    }

    public void start(View view) {
        // Clears any pending flip first, so only one chain of flips runs.
        stop();
        this.view = view;
        handler.postDelayed(flip, interval);
    }

    public void stop() {
        handler.removeCallbacks(flip);
        view = null;
    }
}
