/*
 * Runs one splash startup step that shows the load-config fragment over the activity content,
 * finishing only when that fragment reports back through a callback that holds the caller's
 * continuation.
 */
package app.splash.ui

import app.common.callback.ResultCallback
import app.device.process.FragmentAdder
import app.runtime.EventAgentHub
import app.event.StepTimer
import app.splash.ui.config.LoadConfigFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoadConfigStep(
    private val timer: StepTimer, private val activity: SplashActivity
) : (Continuation<Boolean>) -> Unit {
    override fun invoke(cont: Continuation<Boolean>) {
        activity.helper.log
            .info("show load config, time:[${timer.elapsedMs()}ms]")
        EventAgentHub.instance.onEvent("app_startflow_postinitsdk")
        val fragment = LoadConfigFragment.newInstance(LoadConfigResultCallback(cont))
        FragmentAdder.show(activity.supportFragmentManager, fragment, android.R.id.content)
    }

    class LoadConfigResultCallback(
        private val cont: Continuation<Boolean>
    ) : ResultCallback<Boolean> {
        override fun onResult(result: Boolean) {
            // The reported result is ignored, so the flow always continues with true, whatever
            // value the fragment passes.
            cont.resume(true)
        }
    }
}
