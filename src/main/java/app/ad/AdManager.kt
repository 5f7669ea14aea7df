package app.ad

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.common.callback.ResultCallback as LoadCallback
import app.feature.ad.core.manager.AdLoader
import app.feature.ad.core.manager.event.data.AdContent
import app.splash.dialog.AdDialogFactory
import app.feature.ad.core.manager.event.AdEvent as LoadEvent

/**
 * Shows the ad of a position: full-screen over a fragment manager (dialog, reward and video ads)
 * or into a container (feed ads), passing each status it goes through to the caller.
 */
object AdManager {

    fun showAd(adPosId: String, manager: FragmentManager, callback: (AdEvent) -> Unit) {
        AdDialogFactory.newInstance(adPosId, object : ResultCallback<AdEvent> {
            override fun onAdStatus(adStatus: AdEvent) {
                callback(adStatus)
            }
        }).show(manager, "AdDialog#$adPosId").start()
    }

    fun showDialogAd(adPosId: String, manager: FragmentManager, callback: (AdEvent) -> Unit) =
        showAd(adPosId, manager, callback)

    fun showRewardAd(adPosId: String, manager: FragmentManager, callback: (AdEvent) -> Unit) =
        showAd(adPosId, manager, callback)

    /** A reward video: onClose runs once the ad has closed. */
    fun showVideoAd(adPosId: String, manager: FragmentManager, onClose: () -> Unit) =
        showAd(adPosId, manager) { if (it == AdEvent.CLOSE) onClose() }

    /** A feed ad in container; render is the caller's own view maker, when it has one. */
    fun loadAd(adPosId: String, container: ViewGroup, owner: LifecycleOwner, render: Any? = null, callback: (AdEvent) -> Unit) {
        AdLoader.getInstance().showAd(adPosId, container, owner, object : LoadCallback<LoadEvent<AdContent>> {
            override fun onResult(result: LoadEvent<AdContent>) {
                callback(result.status)
            }
        })
    }
}
