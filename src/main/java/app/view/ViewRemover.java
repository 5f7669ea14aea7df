package app.view;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRemover {
    /** Detaches the view from its parent, if it has one. */
    public static void removeFromParent(View view) {
        // A view with no parent fails the instanceof test, so it is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
