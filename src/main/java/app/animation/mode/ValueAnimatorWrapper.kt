/*
 * Runs a float ValueAnimator and publishes its frames and lifecycle as AnimationEvent values on
 * the LiveData from getEvents(). configure and animate each build a new animator, call
 * attachListeners on it, then start it. pause, resume and cancel act on whichever animator is
 * current. Because setValue is used, start the animator on the main thread.
 */
package app.animation.mode

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import app.util.format.ValueFormatter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class ValueAnimatorWrapper(lifecycleOwner: LifecycleOwner, block: (MutableLiveData<AnimationEvent>) -> Unit) :
    BaseAnimator2(lifecycleOwner,block) {
    private  var animator: ValueAnimator? =null


     /**
      * Call this only after animator is assigned, because nothing is attached while it is null.
      * The Float cast holds because both builders use ofFloat. Each frame is formatted by
      * ValueFormatter, and null is posted if the field is null.
      */
     fun attachListeners() {
        animator?.addUpdateListener {
            val floatValue = it.animatedValue as Float
            getEvents().setValue(
                if (animator == null) null
                else AnimationEvent.ValueEvent(
                    ValueFormatter.getInstance()
                        .format(floatValue)
                )
            )
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                getEvents().setValue(AnimationEvent.StartEvent(animation))
            }

            override fun onAnimationEnd(animation: Animator) {
                getEvents().setValue(AnimationEvent.EndEvent(animation))
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
    }
    override fun resume() {
        animator?.resume()
    }
    override fun pause() {
        animator?.pause()
    }
    /**
     * Animator.cancel still fires onAnimationEnd on a started animator, so observers receive an
     * EndEvent before the reference is dropped.
     */
    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    override fun configure(
        startDelay: Long,
        duration: Long,
        interpolator: TimeInterpolator,
        vararg value: Float
    ) {
        animator = ValueAnimator.ofFloat(*value)
        animator?.setDuration(duration)
        animator?.setInterpolator(interpolator)
        animator?.setStartDelay(startDelay)
        attachListeners()
        animator?.start()
    }

    /**
     * Works like configure, but with no start delay and ValueAnimator's default interpolator.
     */
    override fun animate(view: View, duration: Long, vararg value: Float) {
        animator = ValueAnimator.ofFloat(*value)
        animator?.setDuration(duration)
        attachListeners()
        animator?.start()
    }


}
