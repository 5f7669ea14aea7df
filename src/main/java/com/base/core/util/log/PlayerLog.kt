/*
 * One shared logger tagged "player". instance returns the same object, so callers chain it before
 * trace.
 */
package com.base.core.util.log

import android.util.Log

/** The player's logger: logger.instance().trace(msg) writes a verbose line under "player". */
class PlayerLog private constructor(private val tag: String) {
    fun instance(): PlayerLog = this

    fun trace(msg: String) {
        Log.v(tag, msg)
    }

    companion object {
        @JvmField
        val logger = PlayerLog("player")
    }
}
