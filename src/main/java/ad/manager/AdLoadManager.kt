/*
 * Funnels ad load requests from listeners into one shared queue and works through it on AdScope's
 * coroutine scope. addLoad and addFirstLoad report LOAD_START, queue the request at the back or
 * front, then call startLoad. startLoad drains the queue and checks each request against the
 * global interrupt switch. Requests that pass go to a SingleAdLoad cached per adId in loadMap, and
 * blocked ones are told LOAD_FAILED. remove takes a request off the queue and off its adId entry.
 */
package ad.manager

import app.ad.load.AdLoadListener
import app.ad.single.core.load.task.SingleAdLoad
import app.ad.single.core.util.AdLoadQueue
import ad.single.container.AdStatus
import app.core.lib.scope.AdScope
import app.core.lib.sdk.ad.AdInterruptSwitch
import app.log2.LogHelper
import kotlinx.coroutines.launch
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

class AdLoadManager private constructor() {

    private val loadQueue = AdLoadQueue<AdLoadListener>()
    /**
     * Keyed by adId, so every request for the same id reaches one shared SingleAdLoad entry.
     */
    private val loadMap = ConcurrentHashMap<String, SingleAdLoad>()
    /**
     * Set while the drain loop runs, so that a second startLoad call returns without draining.
     */
    private val isLoading = AtomicBoolean(false)

    companion object {
        private val INSTANCE by lazy { AdLoadManager() }
        fun getInstance(): AdLoadManager = INSTANCE
    }

    fun addLoad(iAdLoad: AdLoadListener) {
        AdScope.scope.launch {
            iAdLoad.onStatusChanged(AdStatus.LOAD_START, "")
            loadQueue.add(iAdLoad)
            startLoad()
        }
    }

    fun remove(iAdLoad: AdLoadListener) {
        AdScope.scope.launch {
            loadQueue.remove(iAdLoad)
            getOrCreateEntry(iAdLoad)?.removeLoad(iAdLoad)
        }
    }

    fun addFirstLoad(iAdLoad: AdLoadListener) {
        AdScope.scope.launch {
            iAdLoad.onStatusChanged(AdStatus.LOAD_START, "")
            // Putting the request at the head means the next poll takes it before requests queued
            // earlier.
            loadQueue.addFirst(iAdLoad)
            startLoad()
        }

    }

    private fun getOrCreateEntry(iAdLoad: AdLoadListener): SingleAdLoad? {
        val adId = iAdLoad.loadData.adId
        // An empty adId yields no entry, so loadAd and remove skip the entry step for that
        // request.
        if (adId.isEmpty()) return null
        var entry = loadMap[adId]
        if (entry == null) {
            entry = SingleAdLoad(adId)
            loadMap[adId] = entry
        }
        return entry
    }

    fun startLoad() {
        LogHelper.instance.info("AdLoadManager", "startLoad", null)
        if (isLoading.get()) {
            LogHelper.instance.info("AdLoadManager", "startLoad: 正在加载中", null)
            return
        }

        isLoading.set(true)
        while (true) {
            // The loop stops only once poll returns null, so requests queued while it runs are
            // drained in the same pass.
            val load = loadQueue.poll() ?: break
            if (passesPreLoadCheck(load)) {
                loadAd(load)
            } else {
                // A rejected request is never passed to an entry.
                load.onStatusChanged(AdStatus.LOAD_FAILED, "")
            }
        }
        isLoading.set(false)
    }

    fun passesPreLoadCheck(iAdLoad: AdLoadListener): Boolean {
        // A null switch, or an apply result of false, lets the request through; only a true result
        // blocks it.
        AdInterruptSwitch.instance.getAllAdInterrupt()?.apply(iAdLoad.loadData)?.also {
            if (it) {
                LogHelper.instance.info("AdLoadManager", "preLoadOpt: 广告加载被拦截", null)
                return false
            }
        }
        return true
    }

    fun loadAd(iAdLoad: AdLoadListener) {
        getOrCreateEntry(iAdLoad)?.enqueue(iAdLoad)
    }
}
