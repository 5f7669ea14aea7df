package app.base.log

import android.util.Log

/** Debug logging under a fixed tag. */
object Logger {
    class TagLogger(private val tag: String) {
        fun log(message: String) {
            Log.d(tag, message)
        }
    }

    fun scoped(tag: String): TagLogger = TagLogger(tag)
}
