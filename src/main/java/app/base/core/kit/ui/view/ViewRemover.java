package app.base.core.kit.ui.view;

import android.view.View;
import android.view.ViewGroup;

public final class ViewRemover {
    private ViewRemover() {
    }

    /** Takes the view out of its parent, if it has one. */
    public static void remove(View view) {
        // A null view, or a parent that is not a ViewGroup, leaves the view as it is.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
