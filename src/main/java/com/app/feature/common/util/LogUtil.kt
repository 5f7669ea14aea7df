package com.app.feature.common.util

import app.log.Logger

/** The change-background screens' debug log. */
object LogUtil {
    fun logger(): Logger.TagLogger = Logger.withTag("ChangeBg")
}
