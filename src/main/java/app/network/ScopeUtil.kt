package app.network

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import oO0OOo0O.oo0Oo0.o0O0O0Oo
import oO0OOo0O.oo0Oo0.oOOoo0o

/**
 * Every Throwable from block, cancellation included, is printed and swallowed, so the returned Job
 * completes normally.
 */
fun <T> o0O0O0Oo.launchScoped(block: suspend () -> T): Job = oOOoo0o.launch {
    try {
        block()
    } catch (th: Throwable) {
        th.printStackTrace()
    }
}
