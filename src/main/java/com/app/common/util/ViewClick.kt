package com.app.common.util

import android.view.View
import app.ui.base.util.ViewClickKt

/** A click handler that drops repeat taps, as ViewClickKt.onceClick. */
fun View.onceClick(block: (View) -> Unit) {
    // The repeat-tap rule is ViewClickKt's, and this only adapts the lambda.
    ViewClickKt.onceClick(this) { view -> block(view) }
}
