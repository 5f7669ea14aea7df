package app.feed.inplace.opener

import app.text.strings.StringDecoder
import app.util.log.Logger

/**
 * Logs any Rx error under a fixed tag instead of letting it go unhandled.
 */
object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logger.error(e, StringDecoder.errorTag())
    }
}
