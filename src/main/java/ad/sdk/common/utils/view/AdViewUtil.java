package ad.sdk.common.utils.view;

import android.view.View;
import android.view.ViewGroup;

/** Takes a shown ad view out of its parent. */
public final class AdViewUtil {
    private AdViewUtil() {
    }

    public static void removeView(View view) {
        // Does nothing for a null view, a detached view, or a parent that is not a ViewGroup.
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void closeView(View view) {
        removeView(view);
    }

    public static void removeFromParent(View view) {
        removeView(view);
    }
}
