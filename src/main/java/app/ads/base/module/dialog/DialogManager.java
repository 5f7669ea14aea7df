package app.ads.base.module.dialog;

import android.content.Context;

/** The popup dialogs' manager; init hands it the application context. */
public final class DialogManager {
    public static final Companion Companion = new Companion();
    private static final DialogManager INSTANCE = new DialogManager();
    private Context context;

    public static final class Companion {
        public DialogManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Keeps the application context, not the one passed in, so an activity handed here is not
     * held. Before init, getContext returns null.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
