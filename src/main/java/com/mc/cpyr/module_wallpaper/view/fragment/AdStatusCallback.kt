package com.mc.cpyr.module_wallpaper.view.fragment

import com.ads.sdk.core.video.reward.event.AdEvent
import app.animation.util.SnackbarUtils

/**
 * Handles only CLOSE and ERROR; every other ad event is ignored. An ERROR shows a snackbar but
 * never calls onClose.
 */
class AdStatusCallback(private val onClose: () -> Unit) :
    (AdEvent) -> Unit {
    override fun invoke(adStatus: AdEvent) {
        when (adStatus) {
            AdEvent.CLOSE -> {
                onClose()
            }

            AdEvent.ERROR -> {
                SnackbarUtils.showSnackbar("视频加载失败")
            }

            else -> {}
        }
    }
}
