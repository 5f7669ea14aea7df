package com.app.core.utils

import app.lifecycle.ConfigManager
import java.io.File

/**
 * Paths inside the app's internal files directory.
 */
object PathUtils {
    /** Where the video wallpaper is downloaded to and where VideoWallpaperService plays it from. */
    @JvmStatic
    fun wallpaperPath(): String = File(ConfigManager.context().filesDir, "wallpaper.mp4").absolutePath
}
