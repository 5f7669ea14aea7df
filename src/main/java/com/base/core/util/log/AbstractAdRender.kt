package com.base.core.util.log

import android.util.Log

/** The player's logger: logger.instance().trace(msg) writes a verbose line under "player". */
class AbstractAdRender private constructor(private val tag: String) {
    /**
     * Returns this, so logger.instance() is logger itself.
     */
    fun instance(): AbstractAdRender = this

    fun trace(msg: String) {
        // Verbose level, which is often filtered out of the default log view.
        Log.v(tag, msg)
    }

    companion object {
        @JvmField
        val logger = AbstractAdRender("player")
    }
}
