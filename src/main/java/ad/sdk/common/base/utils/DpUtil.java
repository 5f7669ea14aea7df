package ad.sdk.common.base.utils;

import android.content.Context;

/** dp and pixel conversions for the ad views. */
public final class DpUtil {
    private DpUtil() {
    }

    public static int dp(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.625 is 26.25, plus
        // 0.5 gives 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return dp(context, dp);
    }

    public static float pxToDp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
