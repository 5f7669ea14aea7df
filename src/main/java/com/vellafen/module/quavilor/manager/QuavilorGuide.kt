package com.vellafen.module.quavilor.manager

/** The news guide's state: which guide step is current. */
class QuavilorGuide {
    /**
     * Always 0: the first step is current.
     */
    fun guideIndex(): Int = 0
}
