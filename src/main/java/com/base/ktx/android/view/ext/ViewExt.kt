package com.base.ktx.android.view.ext

import android.view.View
import android.view.ViewGroup

/** Detaches this view from its parent, if it has one. */
fun View.removeFromParent() {
    (parent as? ViewGroup)?.removeView(this)
}
