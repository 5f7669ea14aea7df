package com.app.ads.sdk.display.factory

import androidx.lifecycle.LifecycleOwner
import com.app.ads.callback.ResultCallback
import com.app.ads.sdk.display.render.AdRender
import com.app.ads.sdk.display.result.AdResult
import com.app.ads.sdk.display.result.type.AdViewResult
import com.app.ads.sdk.display.view.AdView

/** Makes the render of a row's ad and shows the ad at once; every ad type shows the same placeholder. */
class AdRenderFactory private constructor() {
    /**
     * adType is not read. Every type gets the same render, which is already showing when returned.
     */
    fun createRender(
        adType: String,
        adView: AdView,
        owner: LifecycleOwner,
        position: String,
        callback: ResultCallback<AdResult<AdViewResult>>,
    ): AdRender = AdRender(owner, callback).also { it.render(adView, position) }

    companion object {
        private val factory = AdRenderFactory()

        @JvmStatic
        fun get(): AdRenderFactory = factory
    }
}
