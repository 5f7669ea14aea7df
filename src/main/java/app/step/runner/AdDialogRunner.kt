package app.step.runner

import androidx.fragment.app.FragmentManager
import app.ad.AdManager
import app.adsdk.model.AdEvent
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.event.data.AdStatus

/**
 * Shows a full-screen ad through the app's ad manager and reports it as SHOWN, CLICKED, CLOSED then
 * COMPLETED, or FAILED then SKIPPED.
 */
class AdDialogRunner private constructor(private val adName: String, private val callback: ResultCallback<AdEvent>) {
    private var fragmentManager: FragmentManager? = null

    fun attach(fragmentManager: FragmentManager, tag: String): AdDialogRunner {
        this.fragmentManager = fragmentManager
        return this
    }

    /**
     * The tag passed to attach is not used here.
     */
    fun launch() {
        // Does nothing unless attach has been called.
        val manager = fragmentManager ?: return
        // A close or an error produces two events, in that order. Any other status is dropped.
        AdManager.showAd(adName, manager) { status ->
            when (status) {
                AdStatus.SHOW_SUCCESS -> callback.onResult(AdEvent.SHOWN)
                AdStatus.CLICK -> callback.onResult(AdEvent.CLICKED)
                AdStatus.CLOSE -> {
                    callback.onResult(AdEvent.CLOSED)
                    callback.onResult(AdEvent.COMPLETED)
                }
                AdStatus.ERROR -> {
                    callback.onResult(AdEvent.FAILED)
                    callback.onResult(AdEvent.SKIPPED)
                }
                else -> Unit
            }
        }
    }

    companion object {
        fun createNewIntance(adName: String, callback: ResultCallback<AdEvent>) = AdDialogRunner(adName, callback)
    }
}
