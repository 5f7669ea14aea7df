package app.core.lib.sdk.ad

import app.common.data.bean.AdItem

/** The app's switch that can hold back ad loads: an interceptor asked for each request (true holds it back). */
class AdInterruptSwitch private constructor() {
    fun interface Interceptor {
        fun apply(adItem: AdItem): Boolean?
    }

    /**
     * Volatile, so an interceptor set on one thread is seen by loads on others.
     */
    @Volatile
    private var allAdInterrupt: Interceptor? = null

    fun getAllAdInterrupt(): Interceptor? = allAdInterrupt

    fun setAllAdInterrupt(interceptor: Interceptor?) {
        allAdInterrupt = interceptor
    }

    companion object {
        /**
         * lazy is synchronized by default, so every caller gets the same instance.
         */
        val instance by lazy { AdInterruptSwitch() }
    }
}
