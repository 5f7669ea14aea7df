/*
 * Lets a caller wait for a Lottie animation to stop. Cancel and end take one path: clear all
 * animator listeners on the view, then report true.
 */
package app.cooldown.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.airbnb.lottie.LottieAnimationView
import app.scenes.lib.entity.CoolDownHost
import app.common.callback.ResultCallback

/**
 * 自定义AnimatorListener
 * 带Host
 */
class LottieEndListenerWithHost(val view: LottieAnimationView, host: CoolDownHost, val callback: ResultCallback<Boolean>) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        super.onAnimationCancel(animation)
        view.removeAllAnimatorListeners()
        callback.onResult(true)
    }

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Removal comes before the callback, so any listener the callback itself adds to the view
        // is kept.
        view.removeAllAnimatorListeners()
        callback.onResult(true)
    }
}
