package app.base.core.kit.ui.timer;

import android.content.Context;
import android.os.Handler;

/** One-shot timeouts on the context's main thread. */
public final class Countdown {
    private final Handler handler;

    public Countdown(Context context) {
        this.handler = new Handler(context.getMainLooper());
    }

    /**
     * The action runs on the context's main looper after delayMs.
     */
    public Task start(long delayMs, Runnable action) {
        handler.postDelayed(action, delayMs);
        return new Task(action);
    }

    public final class Task {
        private final Runnable action;

        Task(Runnable action) {
            this.action = action;
        }

        /**
         * Removes every pending post of this Runnable. Starting the same action twice and
         * cancelling one Task cancels both.
         */
        public void cancel() {
            handler.removeCallbacks(action);
        }
    }
}
