package com.app.feature.common.util

import com.base.common.lib.util.log.VLog

/** The change-background screens' debug log. */
object LogUtil {
    /**
     * Each call asks VLog for a logger scoped to the tag "ChangeBg".
     */
    fun logger(): VLog.TagLogger = VLog.scoped("ChangeBg")
}
