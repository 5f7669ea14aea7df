/*
 * Wraps a full-screen dialog fragment that asks AdLoader to show a scene's ad inside its own empty
 * frame. The caller builds it with newInstance, then calls show and then start. When the view is
 * not there yet, start only marks the dialog as started, and onViewCreated then does the load.
 * Each status from AdLoader goes to the caller's callback, and a close or an error dismisses the
 * dialog.
 */
package app.splash.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ad.AdEvent
import app.ad.ResultCallback
import app.common.callback.ResultCallback as LoadCallback
import app.feature.ad.core.manager.AdLoader
import app.feature.ad.core.manager.event.data.AdContent
import app.feature.ad.core.manager.event.AdEvent as LoadEvent

/**
 * A full-screen ad dialog for a scene: shown, then started, it passes each ad status on and
 * closes when the ad closes or fails.
 */
class AdDialogFactory private constructor(private val dialog: AdDialogFragment) {

    /**
     * Returns itself so that start can be chained. The show transaction is committed to run later,
     * so the view usually does not exist yet when start follows.
     */
    fun show(manager: FragmentManager, tag: String): AdDialogFactory {
        dialog.show(manager, tag)
        return this
    }

    fun start() {
        dialog.start()
    }

    class AdDialogFragment : DialogFragment() {
        var scene = ""
        var callback: ResultCallback<AdEvent>? = null
        /**
         * Set by start, this lets onViewCreated begin the load when start came before the view
         * existed.
         */
        private var started = false

        /** Loads the ad now, or once the view is ready. */
        fun start() {
            started = true
            (view as? ViewGroup)?.let { load(it) }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
            // A recreated instance has lost its scene and callback, so it closes at once.
            if (savedInstanceState != null) dismissAllowingStateLoss()
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            if (started) load(view as ViewGroup)
        }

        private fun load(container: ViewGroup) {
            AdLoader.getInstance().showAd(scene, container, this, object : LoadCallback<LoadEvent<AdContent>> {
                override fun onResult(result: LoadEvent<AdContent>) {
                    callback?.onAdStatus(result.status)
                    // Dismisses with state loss allowed, because the ad can end after the host has
                    // saved its state.
                    if (result.status == AdEvent.CLOSE || result.status == AdEvent.ERROR) dismissAllowingStateLoss()
                }
            })
        }
    }

    companion object {
        fun newInstance(scene: String, callback: ResultCallback<AdEvent>): AdDialogFactory =
            AdDialogFactory(AdDialogFragment().apply {
                this.scene = scene
                this.callback = callback
            })
    }
}
