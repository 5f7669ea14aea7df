package app.platform.base.core.common.util;

import android.content.res.Resources;

/** Screen measures in pixels. */
public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    public int getScreenWidth() {
        // System resources need no Context; the value is in pixels, not dp.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
