package app.module.base.view.anim

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.animation.mode.BaseAnimator2
import app.animation.mode.ZoomAnimator

/** Pulses a guided view (zoom 1 → 1.1, repeating) for as long as the lifecycle lives. */
object GuideAnimHelper {
    @JvmStatic
    fun startAnim(view: View, lifecycle: Lifecycle): BaseAnimator2 {
        // Wraps the Lifecycle in an owner, because ZoomAnimator takes a LifecycleOwner.
        val owner = object : LifecycleOwner {
            override val lifecycle: Lifecycle = lifecycle
        }
        return ZoomAnimator(owner) { }.also { it.animate(view, 800L, 1f, 1.1f) }
    }
}
