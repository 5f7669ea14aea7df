/*
 * When the guide closes, cancels the animator and the auto-dismiss job that GuideShowCallback
 * stored in the shared references.
 */
package app.quavilor.ui.news.guide

import app.common.callback.ResultCallback
import app.animation.mode.BaseAnimator2
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class GuideDismissCallback(
    private val animatorRef: AtomicReference<BaseAnimator2?>,
    private val jobRef: AtomicReference<Job?>
) : ResultCallback<Boolean> {
    override fun onResult(result: Boolean) {
        // Either reference is still null if dismissal comes before the show callback sets it, and
        // the safe calls then skip it.
        animatorRef.get()?.cancel()
        jobRef.get()?.cancel()
    }
}
