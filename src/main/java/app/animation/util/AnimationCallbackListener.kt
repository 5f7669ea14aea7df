/*
 * Finishes one flying image: start is reported to callback2, and on end the image is removed from
 * its group and callback gets the stored animator.
 */
package app.animation.util

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView

class AnimationCallbackListener:Animator.AnimatorListener {
    val group: ViewGroup
    val view:ImageView
    val callback: AnimationItem.Callback?
    val valueAnimator: ValueAnimator
    val callback2: AnimationItem.Callback?
    constructor(
        group: ViewGroup,
        view: ImageView,
        callback: AnimationItem.Callback?,
        valueAnimator: ValueAnimator,
        callback2: AnimationItem.Callback?) {
        this.group = group
        this.view = view
        this.callback = callback
        this.valueAnimator = valueAnimator
        this.callback2 = callback2
    }

    override fun onAnimationStart(animation: Animator) {
        callback2?.onStart(animation)
    }

    /**
     * This removal is what cleans up the ImageView that AnimatorUtils adds. Cancelling also ends
     * up here because cancel fires onAnimationEnd. callback receives the stored valueAnimator
     * rather than the animation argument.
     */
    override fun onAnimationEnd(animation: Animator) {
        group.removeView(view)
        callback?.onEnd(valueAnimator)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
