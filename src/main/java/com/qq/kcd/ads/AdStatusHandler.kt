/*
 * Maps ad events to UI reactions: CLOSE runs onClose, ERROR shows a video-load failure snackbar,
 * and any other event is ignored.
 */
package com.qq.kcd.ads

import app.animation.util.SnackbarUtils
import app.ad.AdEvent

class AdStatusHandler(private val onClose: () -> Unit) : (AdEvent) -> Unit {
    override fun invoke(adStatus: AdEvent) {
        when (adStatus) {
            AdEvent.CLOSE -> onClose()
            AdEvent.ERROR -> SnackbarUtils.INSTANCE.showSnackbar("视频加载失败", null, false)
            else -> {}
        }
    }
}
