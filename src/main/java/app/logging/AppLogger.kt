package app.logging

import android.util.Log

/** Debug log of the start's hooks. */
class AppLogger {
    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    companion object {
        @JvmField
        val instance = AppLogger()
    }
}
