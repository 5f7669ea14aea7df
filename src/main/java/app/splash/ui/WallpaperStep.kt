/*
 * Shows the wallpaper through the activity helper as one splash step, resuming the caller's
 * continuation from the helper's Consumer callback.
 */
package app.splash.ui

import io.reactivex.rxjava3.functions.Consumer
import app.runtime.EventAgentHub
import app.event.StepTimer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class WallpaperStep(
    private val timer: StepTimer, private val activity: SplashActivity
) : (Continuation<Boolean>) -> Unit {
    override fun invoke(cont: Continuation<Boolean>) {
        activity.helper.log.info("show wall, time:[${timer.elapsedMs()}ms]")
        EventAgentHub.instance.onEvent("app_startflow_wallpaper")
        // The wallpaper is requested only once; afterwards the step passes straight through.
        if (activity.passedValue != "1") {
            // The flag is set before the request, so invoking the step again while the wallpaper
            // is still pending also skips it.
            activity.passedValue = "1"
            activity.helper.showWallpaper(WallpaperResultCallback(cont))
        } else {
            activity.helper.log.debug("show passed wallpaper")
            cont.resume(true)
        }
    }

    class WallpaperResultCallback(
        private val cont: Continuation<Boolean>
    ) : Consumer<Int> {
        override fun accept(result: Int) {
            // The Int result is ignored, so the flow always continues with true.
            cont.resume(true)
        }
    }
}
