package com.power.saver.lock.core;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the lock-screen card. */
public final class Layouts {
    /**
     * Aliases of the app's R layouts; each equals the id of the same name.
     */
    public static final int ec__layout_empty_screen = R.layout.ec__layout_empty_screen;
    public static final int cs__popupwindow_settings = R.layout.cs__popupwindow_settings;
}
