package com.base.core.ui.animation

/** The state of one UI animation, made fresh for each by PhraseFragment.AnimationStateFactory. */
class AnimationState
