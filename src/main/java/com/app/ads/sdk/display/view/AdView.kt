package com.app.ads.sdk.display.view

import android.widget.FrameLayout

/** The frame of a row that an ad is shown in. */
class AdView(val container: FrameLayout)
