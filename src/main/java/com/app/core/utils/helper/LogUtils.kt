package com.app.core.utils.helper

import android.util.Log

/** The wallpaper screens' debug log. */
object LogUtils {
    /**
     * Every message is logged under the tag "Wallpaper".
     */
    val logger = Logger("Wallpaper")

    class Logger(private val tag: String) {
        fun d(msg: String) {
            Log.d(tag, msg)
        }
    }
}
