package app.lifecycle;

import android.app.Activity;
import android.content.Context;

/**
 * A ContextHolder over an activity that is at hand.
 */
public final class DirectActivityProvider implements ContextHolder {
    public final Activity activity;

    public DirectActivityProvider(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        // Returns the activity itself, so this holder keeps the activity alive for as long as it
        // is held.
        return activity;
    }
}
