package com.bytedance.sdk.dp.proguard.utils;

import android.graphics.Rect;
import android.view.View;

/** Stand-in for the DP content SDK's view helpers (outside code). */
public final class ViewUtils {
    /** Whether the view is shown with at least percent of its area on screen. */
    public static boolean isViewVisible(View view, int percent) {
        if (view == null || !view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return false;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        long shown = (long) rect.width() * rect.height() * 100;
        return shown >= (long) view.getWidth() * view.getHeight() * percent;
    }
}
