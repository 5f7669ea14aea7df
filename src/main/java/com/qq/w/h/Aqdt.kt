package com.qq.w.h

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.lifecycle.AppActivity

/** A screen that a swipe to the right closes, while its swipe-back layout allows the gesture. */
abstract class Aqdt : AppActivity() {
    var swipeBackLayout: SwipeBackLayout? = null

    override fun setContentView(layoutResID: Int) {
        // Every layout set by resource id is wrapped in the swipe layout, which becomes the
        // window's content.
        super.setContentView(SwipeBackLayout(this).also {
            swipeBackLayout = it
            layoutInflater.inflate(layoutResID, it, true)
        })
    }

    /** Finishes its activity on a rightward swipe while the gesture is enabled. */
    class SwipeBackLayout(context: Context) : FrameLayout(context) {
        /**
         * Eight touch slops, so a swipe must be clearly longer than a scroll; a slop of 8 px gives
         * 64 px.
         */
        private val slop = ViewConfiguration.get(context).scaledTouchSlop * 8
        private var downX = 0f
        private var gestureEnabled = true

        fun setSwipeGestureEnable(enabled: Boolean) {
            gestureEnabled = enabled
        }

        override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
            if (ev.actionMasked == MotionEvent.ACTION_DOWN) downX = ev.x
            // Only a rightward move past the threshold is taken from the children; taps and
            // vertical scrolls reach them.
            return gestureEnabled && ev.actionMasked == MotionEvent.ACTION_MOVE && ev.x - downX > slop
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            // Finishes only if the lift is past the threshold from the down point; a shorter swipe
            // does nothing.
            if (gestureEnabled && event.actionMasked == MotionEvent.ACTION_UP && event.x - downX > slop) {
                (context as? AppActivity)?.finishScreen()
            }
            return gestureEnabled
        }
    }
}
