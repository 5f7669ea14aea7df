package com.app.core.framework.ad

/** Ad position names of the wallpaper screens. */
object AdPositions {
    /** The reward video that unlocks a wallpaper. */
    @JvmStatic
    fun wallPaper(): String = "wallpaper_video"
}
