package com.app.landing.data

import com.app.ads.sdk.display.render.AdRender

/** An ad row of a landing list: the ad type, its position (config) and, once shown, its render. */
class LandingAdItem(val adType: String, val config: String) {
    /**
     * Null until the ad has been rendered.
     */
    var adRender: AdRender? = null
}
