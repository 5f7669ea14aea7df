package com.util.view.statusbar

import android.graphics.Color
import android.view.Window
import android.view.WindowManager

/** Lets a screen draw under a transparent status bar. */
object StatusBarHelper {
    fun setTransparent(window: Window) {
        // Without this flag the window ignores statusBarColor and the bar keeps its opaque
        // background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
}
