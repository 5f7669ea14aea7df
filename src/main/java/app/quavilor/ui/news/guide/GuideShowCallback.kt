/*
 * When the guide reports that it is shown, starts the view's guide animation and an auto-dismiss
 * job of 5000 ms. It stores both so GuideDismissCallback can cancel them.
 */
package app.quavilor.ui.news.guide

import androidx.lifecycle.viewModelScope
import app.common.callback.ResultCallback
import app.module.base.view.anim.GuideAnimHelper
import app.animation.mode.BaseAnimator2
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicReference

internal class GuideShowCallback(
    val showAction: GuideShowAction,
    private val animatorRef: AtomicReference<BaseAnimator2?>,
    private val jobRef: AtomicReference<Job?>
) : ResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // The animation is tied to the activity lifecycle. The result flag is ignored, so this
        // runs for true and false alike.
        animatorRef.set(
            GuideAnimHelper.startAnim(showAction.attachAction.view, showAction.attachAction.activity.lifecycle)
        )
        jobRef.set(showAction.attachAction.render.viewModelScope.launch {
            // After 5000 ms dismisses the current guideController, unless dismiss cancelled this
            // job first.
            delay(5000)
            // Reads guideController when the delay ends, not when the job was created, so it
            // dismisses whichever controller is current then.
            showAction.attachAction.render.guideController?.dismiss()
        })
    }
}
