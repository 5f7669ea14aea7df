package app.splash.ui

import com.tz.gg.kits.kl.KHReceiver

/**
 * Receives codes from KHReceiver; every code is ignored.
 */
class CodeErrorListener : KHReceiver.CodeCallback {
    override fun onCode(code: String) {
        // Codes are received but not acted on.
    }
}
