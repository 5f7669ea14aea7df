package app.ads.base.module.widget;

import android.content.Context;

/** The floating pill widget: start switches it on for the application. */
public final class PillViewGroup {
    public static final PillViewGroup INSTANCE = new PillViewGroup();
    private Context context;

    /**
     * Keeps only the application context. isStarted turns true after the first call and never goes
     * back.
     */
    public void start(Context context) {
        this.context = context.getApplicationContext();
    }

    public boolean isStarted() {
        return context != null;
    }
}
