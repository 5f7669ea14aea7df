/*
 * Keeps at most one preloaded render per position key in a concurrent map, and hands each out only
 * once. createAutoLoad starts a preload only when nothing is cached for the key, and
 * AutoLoadListener stores the finished render through cache.
 */
package app.ad.single.core.load.cache

import app.ad.render.nativead.AdRenderWrap
import app.ad.single.core.load.task.AdLoadListener
import app.adapi.nativead.data.item.AdItem
import java.util.concurrent.ConcurrentHashMap

/** Renders preloaded for each ad position; the next request for the position takes its render. */
class AdCacheManager private constructor() {
    private val renders = ConcurrentHashMap<String, AdRenderWrap>()

    /** A preload for the strategy's position, or null while a render for it is cached. */
    fun createAutoLoad(strategy: String): AdLoadListener? =
        if (renders.containsKey(strategy)) null else AutoLoadListener(AdItem(strategy, strategy))

    fun cache(adItem: AdItem, render: AdRenderWrap) {
        renders[adItem.adId] = render
    }

    /**
     * Removal makes each cached render single-use. A second request for the same key gets null
     * until another preload finishes.
     */
    fun getCachedRender(adItem: AdItem): AdRenderWrap? = renders.remove(adItem.adId)

    companion object {
        private val INSTANCE by lazy { AdCacheManager() }
        fun getInstance(): AdCacheManager = INSTANCE
    }
}
