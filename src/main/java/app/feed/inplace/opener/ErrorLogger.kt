/*
 * Logs each throwable passed in as an error, under StringDecoder's error tag.
 */
package app.feed.inplace.opener

import app.text.strings.StringDecoder
import app.util.log.Logger as Logs

object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logs.error(e, StringDecoder.errorTag())
    }
}
