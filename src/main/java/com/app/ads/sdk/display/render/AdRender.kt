package com.app.ads.sdk.display.render

import androidx.lifecycle.LifecycleOwner
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.AdLoader
import com.app.ads.callback.ResultCallback as AdResultCallback
import com.app.ads.sdk.display.result.AdResult
import com.app.ads.sdk.display.result.type.AdViewResult
import com.app.ads.sdk.display.view.AdView

/** Shows the ad of a position in a row's frame through the app's ad loader, again on each render. */
class AdRender(
    private val owner: LifecycleOwner,
    private val callback: AdResultCallback<AdResult<AdViewResult>>,
) {
    fun render(adView: AdView, position: String) {
        adView.container.removeAllViews()
        // The frame is cleared first so a reused row never holds two ads. An event with no data
        // gives an AdResult whose data is null.
        AdLoader.getInstance().showAd(position, adView.container, owner, ResultCallback { event ->
            callback.onAdResult(AdResult(event.status, event.data?.let { AdViewResult(it.view) }))
        })
    }
}
