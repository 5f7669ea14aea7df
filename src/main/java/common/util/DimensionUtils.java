package common.util;

import android.content.Context;

public final class DimensionUtils {
    /** Pixels for the given density-independent pixels on this context's display, rounded. */
    public static int dpToPx(Context context, int dp) {
        // At density 2.75, 10 dp gives 27.5, which rounds to 28 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) { return dpToPx(context, dp); }
}
