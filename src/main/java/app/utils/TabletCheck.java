/*
 * Reads the screen-size bits of the configuration. The size classes rise from small to xlarge, so
 * the check covers both large and xlarge.
 */
package app.utils;

import android.content.Context;
import android.content.res.Configuration;

public final class TabletCheck {
    /** True on a large or extra-large screen. */
    public static boolean isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
