/*
 * Replaces the view model's guide controller. It dismisses the old one, builds a new guide through
 * GuideFactory, and adds show and dismiss callbacks that share two new references for the animator
 * and the auto-dismiss job.
 */
package app.quavilor.ui.news.guide

import app.guide.builder.GuideFactory
import app.animation.mode.BaseAnimator2
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class GuideShowAction(
    val attachAction: GuideAttachAction
) : () -> Unit {
    override fun invoke() {
        // New references on each call, so each guide's callbacks only see their own animator and
        // job.
        val animatorRef = AtomicReference<BaseAnimator2?>()
        animatorRef.set(null)
        val jobRef = AtomicReference<Job?>()
        jobRef.set(null)
        // Calls dismiss() on the previous controller, if any, before it is replaced below.
        attachAction.render.guideController?.dismiss()
        val guideController = GuideFactory.instance.createSecondGuide(
            attachAction.activity,
            attachAction.view,
            GuideClickListener(this),
            GuideShowCallback(this, animatorRef, jobRef),
            GuideDismissCallback(animatorRef, jobRef)
        )
        // Stored so the next call, or the show callback's timeout, can dismiss it.
        attachAction.render.guideController = guideController
    }
}
