package app.base.common.context

import android.app.Application
import app.lifecycle.ConfigManager

/**
 * The running Application, as the DI component that the start publishes holds it.
 */
object ApplicationHolder {
    /**
     * Reads ConfigManager on each access and caches nothing here. JvmStatic lets Java call it
     * without INSTANCE.
     */
    @JvmStatic
    val application: Application
        get() = ConfigManager.INSTANCE.application

    @JvmStatic
    fun getApp(): Application = application

    @JvmStatic
    fun appPackageName(): String = application.packageName
}
