/*
 * Records the widget step and resumes the continuation with true before runWidgetTools is called,
 * so the step never waits on the widget tools.
 */
package app.splash.ui

import app.runtime.EventAgentHub
import app.event.StepTimer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WidgetStep(
    private val timer: StepTimer, private val activity: SplashActivity
) : (Continuation<Boolean>) -> Unit {
    override fun invoke(cont: Continuation<Boolean>) {
        EventAgentHub.instance.onEvent("app_startflow_widget")
        activity.helper.log
            .info("show widget tool, time:[${timer.elapsedMs()}ms]")
        cont.resume(true)
        activity.runWidgetTools()
    }
}
