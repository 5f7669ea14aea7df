package ads.core.manager

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import ads.core.manager.result.AdResult
import ads.core.manager.result.model.AdInfo
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.AdLoader

/** Shows the ad of a position in a container through the app's ad loader, passing on each step. */
class AdManager private constructor() {
    fun showAd(adPosition: String, container: ViewGroup, lifecycleOwner: LifecycleOwner, callback: ResultCallback<AdResult<AdInfo>>) {
        // Each loader event is rewrapped as an AdResult with its status and content, so callers
        // never depend on the loader's event type.
        AdLoader.getInstance().showAd(adPosition, container, lifecycleOwner, ResultCallback { event ->
            callback.onResult(AdResult(event.status, event.data))
        })
    }

    companion object {
        /**
         * Created once with the companion; the private constructor keeps this the only instance.
         */
        private val manager = AdManager()

        @JvmStatic
        fun getInstance(): AdManager = manager
    }
}
