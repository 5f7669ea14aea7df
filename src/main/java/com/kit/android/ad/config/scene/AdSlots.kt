package com.kit.android.ad.config.scene

/** Ad slot names. */
object AdSlots {
    /** The interstitial slot shown with a dialog. */
    @JvmStatic
    fun insertScreen(): String = "insert_screen"
}
