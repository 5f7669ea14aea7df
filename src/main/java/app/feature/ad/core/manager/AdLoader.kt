/*
 * showAd builds a labelled TextView that fills the container and reports SHOW_SUCCESS right away.
 * It reports CLICK on each tap, and after SHOW_MS it removes the view and reports CLOSE. Every
 * event carries the same AdContent, which pairs the position name with the view. The name only
 * labels the content, and each call adds a fresh view.
 */
package app.feature.ad.core.manager

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.common.callback.ResultCallback
import app.feature.ad.core.manager.event.AdEvent
import app.feature.ad.core.manager.event.data.AdContent
import app.feature.ad.core.manager.event.data.AdStatus
import com.jiwandroidpiz.chuctsalloy.vdg.R

/**
 * Shows the ad of a position into a container. The ad SDKs are not part of this build: the ad is a
 * plain placeholder (a solid block with a label) that reports shown, clicked and, after
 * [SHOW_MS], closed, through the same callback the SDK ads use.
 */
class AdLoader {

    fun showAd(name: String, container: ViewGroup, owner: LifecycleOwner, callback: ResultCallback<AdEvent<AdContent>>) {
        val view = TextView(container.context).apply {
            setText(R.string.launch_ad_label)
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.rgb(0x30, 0x5F, 0xA8))
        }
        val content = AdContent(name, view)
        container.addView(view, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        view.setOnClickListener { callback.onResult(AdEvent(AdStatus.CLICK, content)) }
        // Reported synchronously, so the callback hears of the show before showAd returns.
        callback.onResult(AdEvent(AdStatus.SHOW_SUCCESS, content))
        view.postDelayed({
            // If the owner is destroyed by then, the view stays and CLOSE is never sent.
            // Otherwise, 3000 ms after the show, both happen.
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                container.removeView(view)
                callback.onResult(AdEvent(AdStatus.CLOSE, content))
            }
        }, SHOW_MS)
    }

    companion object {
        const val SHOW_MS = 3000L
        private val loader = AdLoader()

        fun getInstance(): AdLoader = loader
    }
}
