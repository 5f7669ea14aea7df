package com.app.ads.sdk.display.result.type

import android.view.View

/** The view an ad put in its row. */
class AdViewResult(val view: View)
