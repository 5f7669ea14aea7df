package app.quavilor.ui.news.guide

import app.guide.builder.GuideFactory
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicReference

internal class GuideShowAction(
    val attachAction: GuideAttachAction
) : () -> Unit {
    override fun invoke() {
        // Fresh refs per invocation, shared only by this controller's show and dismiss callbacks.
        val animatorRef = AtomicReference<BaseAnimator?>()
        animatorRef.set(null)
        val jobRef = AtomicReference<Job?>()
        jobRef.set(null)
        // Calls show() on the previous controller, if any, before it is replaced below.
        attachAction.render.guideController?.show()
        val guideController = GuideFactory.build(
            activity = attachAction.activity,
            targetView = attachAction.view,
            onClickListener = GuideClickListener(this),
            onShowCallback = GuideShowCallback(this, animatorRef, jobRef),
            onDismissCallback = GuideDismissCallback(animatorRef, jobRef)
        )
        // Replacing the controller means later delayed show() calls target this new one.
        attachAction.render.guideController = guideController
    }
}
