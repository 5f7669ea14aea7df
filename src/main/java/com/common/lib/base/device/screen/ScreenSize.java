package com.common.lib.base.device.screen;

import android.content.res.Resources;

/** The screen's size in pixels. */
public final class ScreenSize {
    public static final ScreenSize INSTANCE = new ScreenSize();

    private ScreenSize() {
    }

    public int screenWidth() {
        // System resources: the full display width in pixels, read anew on each call so it follows
        // rotation.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
