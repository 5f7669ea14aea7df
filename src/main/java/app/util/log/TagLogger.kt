package app.util.log

import android.util.Log

/** Writes each line to the Android log under one tag. */
class TagLogger(private val tag: String) {
    fun warn(msg: String) {
        Log.w(tag, msg)
    }

    fun debug(msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i(tag, msg)
    }
}
