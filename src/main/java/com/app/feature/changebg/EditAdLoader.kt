package com.app.feature.changebg

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.ad.AdManager
import com.util.ad.config.AdOptions

/** The editor's result-page ad, shown in its ad container. */
object EditAdLoader {
    fun load(container: ViewGroup, options: AdOptions, activity: FragmentActivity) {
        // The load callback is empty, so the result is not acted on here.
        AdManager.loadAd(options.adPosId, container, activity) { }
    }
}
