package com.util.view.click

import android.view.View
import app.ui.base.util.ViewClickKt

/** A click listener that ignores repeated taps in quick succession. */
fun View.onSingleClick(action: (View) -> Unit) {
    // The repeat-tap window comes from onceClick; this only adapts the lambda type.
    ViewClickKt.onceClick(this) { action(it) }
}
