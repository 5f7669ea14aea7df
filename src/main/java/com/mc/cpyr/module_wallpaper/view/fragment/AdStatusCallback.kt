/*
 * Maps ad events to actions: a close event runs the supplied callback, an error shows a snackbar,
 * and any other event is ignored.
 */
package com.mc.cpyr.module_wallpaper.view.fragment

import app.ad.AdEvent
import app.animation.util.SnackbarUtils

class AdStatusCallback(private val onClose: () -> Unit) :
    (AdEvent) -> Unit {
    override fun invoke(adStatus: AdEvent) {
        when (adStatus) {
            AdEvent.CLOSE -> {
                onClose()
            }

            AdEvent.ERROR -> {
                SnackbarUtils.INSTANCE.showSnackbar("视频加载失败", null, false)
            }

            else -> {}
        }
    }
}
