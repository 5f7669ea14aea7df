package app.core.lib.scope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The coroutine scope ad loading runs in (the main thread, where the ad SDK is called). */
object AdScope {
    /**
     * SupervisorJob keeps one failed load from cancelling the others.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
}
