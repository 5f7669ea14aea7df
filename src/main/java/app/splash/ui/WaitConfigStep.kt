/*
 * Suspends the splash flow until the view model reports on config, wrapping the coroutine's
 * continuation in a StepContinuation before handing it to the result callback.
 */
package app.splash.ui

import app.common.callback.ResultCallback
import app.flow.step.StepContinuation
import app.flow.step.SuspendStep
import app.runtime.EventAgentHub
import app.event.StepTimer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class WaitConfigStep(
    private val timer: StepTimer, private val activity: SplashActivity
) : SuspendStep() {
    override suspend fun execute(): Boolean = suspendCoroutine {
        val stepCont = StepContinuation(it)
        activity.helper.log
            .info("wait proto, time:[${timer.elapsedMs()}ms]")
        EventAgentHub.instance.onEvent("app_startflow_wait_config")
        activity.viewModel.awaitConfig(ConfigResultCallback(stepCont))
    }

    class ConfigResultCallback(
        private val cont: Continuation<Boolean>
    ) : ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            // Unlike the other steps, the reported result is passed through, so a false here is
            // what execute returns.
            cont.resume(result)
        }
    }
}
