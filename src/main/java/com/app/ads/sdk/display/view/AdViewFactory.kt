package com.app.ads.sdk.display.view

import android.widget.FrameLayout

/** Makes the ad frame of a row. */
object AdViewFactory {
    @JvmStatic
    fun create(layout: FrameLayout): AdView = AdView(layout)
}
