package com.mc.cpyr.common.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/** The hint over the right answer: a pulsing ring laid over the target view. */
class GuideAnimator {
    /** Adds the ring to parent over target's bounds and returns it. */
    fun show(parent: ViewGroup, target: View): View {
        // Both positions are in window coordinates, so the ring's offset in parent is their
        // difference: target at 300 and parent at 100 gives 200.
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val origin = IntArray(2).also { parent.getLocationInWindow(it) }
        val ring = View(parent.context).apply {
            background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setStroke(6, Color.parseColor("#FFFE1C04"))
            }
            x = (at[0] - origin[0]).toFloat()
            y = (at[1] - origin[1]).toFloat()
        }
        parent.addView(ring, FrameLayout.LayoutParams(target.width, target.height))
        // Grows to 1.2 and back once, 500 ms each way; it does not repeat.
        ring.animate().scaleX(1.2f).scaleY(1.2f).setDuration(500).withEndAction {
            ring.animate().scaleX(1f).scaleY(1f).setDuration(500).start()
        }.start()
        return ring
    }

    fun dismiss(view: View?) {
        // A null view does nothing; otherwise any running scale is stopped before removal.
        view?.animate()?.cancel()
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
