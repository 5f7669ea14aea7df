package support.ui.util;

import android.content.Context;

/** dp to pixels for a context's display density. */
public final class DimensionUtils {
    private DimensionUtils() {
    }

    public static int dp(Context context, int dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 3dp at density 2.625
        // is 7.875, giving 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
