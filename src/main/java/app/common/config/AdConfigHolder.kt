package app.common.config

import java.util.concurrent.ConcurrentHashMap

/** The app's per-type ad switch: each ad type is on until the config turns it off. */
class AdConfigHolder private constructor() {
    /**
     * Only turned-off types are stored, so a type never configured counts as enabled; the
     * concurrent set allows reads and writes from several threads.
     */
    private val disabled = ConcurrentHashMap.newKeySet<String>()

    fun isEnabled(adType: String): Boolean = adType !in disabled

    fun setEnabled(adType: String, enabled: Boolean) {
        if (enabled) disabled.remove(adType) else disabled.add(adType)
    }

    companion object {
        val instance by lazy { AdConfigHolder() }
    }
}
