package com.mc.cpyr.common.anim

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Fades the view in and out without end, until the owner is destroyed. */
fun View.setBlinkingEnabled(owner: LifecycleOwner) {
    // Alpha goes from 1 to 0.5 and back, 800 ms each way, until the animator is cancelled.
    val blink = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f).apply {
        duration = 800
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.REVERSE
        start()
    }
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // The infinite animator would otherwise keep running and keep the view referenced.
            blink.cancel()
        }
    })
}
