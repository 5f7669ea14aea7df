/*
 * Reports to a callback when a Lottie animation stops, handling cancel and end the same way: both
 * detach listeners, then pass true.
 */
package app.cooldown.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import app.common.callback.ResultCallback

/**
 * 自定义AnimatorListener
 */
class LottieEndListener(val view: LottieAnimationView, val callback: ResultCallback<Boolean>) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        // Clears every animator listener on the view, this one included, so it cannot fire again.
        view.removeAllAnimatorListeners()
        callback.onResult(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.removeAllAnimatorListeners()
        callback.onResult(true)
    }
}
