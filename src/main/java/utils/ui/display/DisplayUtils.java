package utils.ui.display;

import android.content.Context;

/** dp to pixels for the context's display. */
public final class DisplayUtils {
    public static int dp2px(Context context, int dp) {
        // Math.round: 3dp at density 2.625 is 7.875, giving 8.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
