/*
 * Runs the splash permission step: it logs timing, records an event and hands the request to the
 * activity helper, whose Consumer callback resumes the waiting continuation.
 */
package app.splash.ui

import io.reactivex.rxjava3.functions.Consumer
import app.runtime.EventAgentHub
import app.event.StepTimer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class PermissionStep(
    private val timer: StepTimer, private val activity: SplashActivity
) : (Continuation<Boolean>) -> Unit {
    override fun invoke(cont: Continuation<Boolean>) {
        activity.helper.log
            .debug("show permission, time:[${timer.elapsedMs()}ms]")
        EventAgentHub.instance.onEvent("app_startflow_permission")
        activity.helper.requestPermissions(PermissionResultCallback(cont))
    }

    class PermissionResultCallback(
        private val cont: Continuation<Boolean>
    ) : Consumer<Int> {
        override fun accept(result: Int) {
            // The Int result is discarded, so the flow proceeds with true regardless of the
            // outcome.
            cont.resume(true)
        }
    }
}
