package app.runtime

import android.content.pm.ApplicationInfo
import app.lifecycle.ConfigManager

/**
 * Facts about the running build.
 */
object AppEnv {
    /** True when the app is a debuggable build. */
    @JvmStatic
    fun isDebug(): Boolean =
        ConfigManager.INSTANCE.application.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
