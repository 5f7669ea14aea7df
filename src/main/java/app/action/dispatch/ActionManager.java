package app.action.dispatch;

import android.content.Context;

/** Dispatches the app's actions; init hands it the application context. */
public final class ActionManager {
    public static final Companion Companion = new Companion();
    private static Context context;

    public static final class Companion {
        public void init(Context context) {
            // Only the application context is kept, so no activity is held. getContext returns
            // null until init has run.
            ActionManager.context = context.getApplicationContext();
        }

        public Context getContext() {
            return context;
        }
    }
}
