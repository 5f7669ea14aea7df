package com.mc.cpyr.module_phrase.ui

import com.base.core.ui.animation.AnimationState
import kotlin.jvm.internal.Lambda

internal object PhraseFragment {

    /**
     * Zero-argument factory that returns a fresh AnimationState on every call; nothing is cached
     * or shared.
     */
    object AnimationStateFactory : Lambda<AnimationState>(0), () -> AnimationState {
        override fun invoke(): AnimationState = AnimationState()
    }

}
