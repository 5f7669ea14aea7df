package app.signature

import android.util.Log

/** Debug log of the signature check. */
object ForegroundCheck {
    /**
     * Lets Java call ForegroundCheck.log without going through INSTANCE.
     */
    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
