/*
 * Per frame, reads the 0 to 1 animated value, reports it as progress, and moves the image linearly
 * between the start and end bounds.
 */
package app.animation.util

import android.animation.ValueAnimator
import android.widget.ImageView

class PositionUpdateListener (
    val callback: AnimationItem.Callback?,
    val view: ImageView,
    val start: AnimationItem.Bounds,
    val end:  AnimationItem.Bounds
): ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fraction = animation.animatedValue as Float
        callback?.onProgress(fraction)
        AnimatorUtils.interpolatePosition(view, start, end, fraction)
    }
}
