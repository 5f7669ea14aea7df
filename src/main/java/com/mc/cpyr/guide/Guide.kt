/*
 * Dismisses a guide overlay on user input: a touch that ends in ACTION_UP, or a released back key,
 * calls guideHelper.dismiss, so guideHelper must be set first. As a lifecycle observer it detaches
 * container from its parent on ON_STOP, then empties and drops it, which ON_DESTROY does again.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.main.widget.guide.GuideOverlay
import com.app.base.guide.widget.GuideLayout

class Guide : View.OnTouchListener, LifecycleObserver, View.OnKeyListener {

    lateinit var guideHelper: GuideOverlay
    var container: GuideLayout? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun clear() {
        // Nothing to detach when the container is missing or not attached
        val parent = container?.parent as ViewGroup? ?: return
        parent.removeView(container!!)
        onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        container?.removeAllViews()
        container = null
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        if (motionEvent.action == MotionEvent.ACTION_DOWN) {
            val y = motionEvent.y
        } else if (motionEvent.action == MotionEvent.ACTION_UP) {
            guideHelper.dismiss()
        }
        // Returning true consumes every touch, so views under this listener receive none.
        return true
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent): Boolean {
        Log.d("Guide", "----keyCode---$keyCode----event->$event")
        if(keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP){
            guideHelper.dismiss()
        }
        // Returns false even after dismissing, so the key event still goes on to other handlers.
        return false
    }

}
