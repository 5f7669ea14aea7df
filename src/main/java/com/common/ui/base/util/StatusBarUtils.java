package com.common.ui.base.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Fits a screen's own status bar view to the height of the system status bar. */
public final class StatusBarUtils {
    public static void setStatusBar(Activity activity, View statusBar) {
        // The platform's own dimen. The id is 0 when it isn't defined, and the bar then collapses
        // to height 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The view must already have layout params, or this throws.
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        params.height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        statusBar.setLayoutParams(params);
    }
}
