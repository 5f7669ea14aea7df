/*
 * Holds one helper that makes the window draw its content under a see-through status bar.
 */
package com.main.util.common;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status-bar helpers. */
public final class StatusBars {
    public static final StatusBars INSTANCE = new StatusBars();

    /** Lays the content out under a transparent status bar. */
    public final void transparentStatusBar(Window window) {
        // The translucent flag overrides the bar colour, and the draws-backgrounds flag is needed
        // for setStatusBarColor to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
