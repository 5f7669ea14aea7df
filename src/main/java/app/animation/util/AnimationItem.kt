package app.animation.util

import android.animation.Animator
import android.animation.ValueAnimator

/**
 * Geometry and callback of one coin-fly animation (AnimatorUtils).
 */
object AnimationItem {

    /** A view's place inside the shared parent and its size, in pixels. */
    class Bounds(val x: Float, val y: Float, val width: Int, val height: Int)

    /**
     * Hooks of one flight. onStart gets the plain Animator, while onEnd gets the ValueAnimator
     * that ran it.
     */
    interface Callback {
        fun onStart(animator: Animator)

        fun onEnd(animator: ValueAnimator)

        /** The flight's progress, from 0 to 1. */
        fun onProgress(fraction: Float)
    }
}
