package com.app.module.ad.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.AdLoader
import app.feature.ad.core.manager.event.data.AdContent
import app.feature.ad.core.manager.event.data.AdStatus
import com.app.ad.callback.AdConsumer
import com.app.ad.core.video.status.model.AdEvent
import com.widget.dialog.core.base.DialogLauncher
import app.feature.ad.core.manager.event.AdEvent as LoadEvent

/**
 * A full-screen dialog that shows the video ad of a slot and reports its events to the consumer;
 * it closes with the ad.
 */
class AdDialogFragment : DialogFragment() {
    /**
     * slot and consumer are plain fields, not arguments. When the system recreates this fragment,
     * slot is "" and consumer is null.
     */
    var slot = ""
    var consumer: AdConsumer<AdEvent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen theme with no title bar, so the ad covers the whole screen.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AdLoader.getInstance().showAd(slot, view as ViewGroup, this, object : ResultCallback<LoadEvent<AdContent>> {
            override fun onResult(result: LoadEvent<AdContent>) {
                val event = when (result.status) {
                    AdStatus.SHOW_SUCCESS -> AdEvent.SHOW
                    AdStatus.CLICK -> AdEvent.CLICK
                    AdStatus.CLOSE -> AdEvent.CLOSE
                    AdStatus.ERROR -> AdEvent.ERROR
                    else -> return
                }
                // The consumer hears CLOSE or ERROR before the dialog goes away.
                consumer?.accept(event)
                // Ad events can arrive after the state is saved, and a plain dismiss() would then
                // throw.
                if (event == AdEvent.CLOSE || event == AdEvent.ERROR) dismissAllowingStateLoss()
            }
        })
    }

    companion object {
        fun newInstance(slot: String, cancelable: Boolean = false, consumer: AdConsumer<AdEvent>? = null): DialogLauncher =
            DialogLauncher(AdDialogFragment().also {
                it.slot = slot
                // Not cancelable by default, so Back and outside taps do not close it; only an ad
                // close or an error does.
                it.isCancelable = cancelable
                it.consumer = consumer
            })
    }
}
