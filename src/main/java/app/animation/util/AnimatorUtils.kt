/*
 * Flies image copies from one view to another inside a shared parent. startValueAnimator turns
 * both views' window positions into parent-relative bounds. It then adds an ImageView at the start
 * position, sized like the start view, and animates 0 to 1 over 800 ms. PositionUpdateListener
 * moves the image each frame and AnimationCallbackListener removes it at the end.
 * startRepeatedAnimation staggers several flights.
 */
package app.animation.util

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.R

object AnimatorUtils {

    /**
     * Linear in fraction, for example start.x 100, end.x 300 and fraction 0.25 give 150. Any
     * easing comes from the interpolator that produces the fraction.
     */
    fun interpolatePosition(
        view: View,
        start: AnimationItem.Bounds,
        end: AnimationItem.Bounds,
        fraction: Float
    ) {
        val x = start.x + (end.x - start.x) * fraction
        val y = start.y + (end.y - start.y) * fraction
        view.x = x
        view.y = y
    }

    /**
     * 启动几次连续的动画
     */
    fun startRepeatedAnimation(
        parent: ViewGroup?,
        start: View?,
        end: View?,
        number: Int,
        callback: AnimationItem.Callback?
    ) {
        if (number <= 0) {
            Log.w("AnimatorUtils", "startGoldAnim error:number < 0, number$number")
            return
        }
        // Delays grow by 200 ms, so number 3 gives 0, 200 and 400 ms, and the last flight ends at
        // 1200 ms. Only the first flight gets the callback, so its end fires at 800 ms while the
        // others are still moving.
        for (i in 0 until number) {
            startValueAnimator(parent, start, end, if (i == 0) callback else null, i * 200L)
        }
    }

    /**
     * 从指定控件开始做属性动画
     */
    fun startValueAnimator(
        parent: ViewGroup?,
        start: View?,
        end: View?,
        callback: AnimationItem.Callback?,
        startDelay: Long
    ) {
        if (parent == null || start == null || end == null) {
            Log.w(
                "AnimatorUtils",
                "startValueAnimator error: parent=$parent,startView=$start,endView=$end"
            )
            return
        }
        if (startDelay < 0) {
            Log.w(
                "AnimatorUtils",
                "startValueAnimator error:startDelay$startDelay"
            )
            return
        }
        // Subtracting the parent's window position gives coordinates inside the parent. For
        // example, parent at (0,200) and start at (50,500) gives (50,300).
        val location = IntArray(2)
        val startLocation = IntArray(2)
        val endLocation = IntArray(2)
        parent.getLocationInWindow(location)
        start.getLocationInWindow(startLocation)
        end.getLocationInWindow(endLocation)
        val startBounds = AnimationItem.Bounds(
            (startLocation[0] - location[0]).toFloat(),
            (startLocation[1] - location[1]).toFloat(),
            start.width,
            start.height
        )
        val endBounds = AnimationItem.Bounds(
            (endLocation[0] - location[0]).toFloat(),
            (endLocation[1] - location[1]).toFloat(),
            end.width,
            end.height
        )
        val goldView = ImageView(parent.context)
        goldView.setImageResource(R.drawable.libcommon_lottery_dial_gold_icon)
        goldView.x = startBounds.x
        goldView.y = startBounds.y
        // The image is added before the animator starts, so it already sits at the start position
        // during any start delay.
        parent.addView(goldView, ViewGroup.LayoutParams(startBounds.width, startBounds.height))
        val valueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 800
            repeatCount = 0
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(PositionUpdateListener(callback, goldView, startBounds, endBounds))
            // The same callback serves as both end and start receiver, and this is the animator
            // itself.
            addListener(AnimationCallbackListener(parent,goldView,callback, this,callback))
            setStartDelay(startDelay);
        }
        valueAnimator.start()
    }
}
