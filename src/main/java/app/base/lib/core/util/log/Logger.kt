package app.base.lib.core.util.log

import android.util.Log

/** Writes a debug line of the app's own log. */
fun Logger(message: String) {
    // Always tagged "Logger" at DEBUG level, whoever calls it.
    Log.d("Logger", message)
}
