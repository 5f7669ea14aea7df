/*
 * Picks ad positions from parts of the flow path, checks their cache status and shows the ads,
 * either as full-screen fragments rendered into a container or as dialogs run by AdDialogRunner.
 * The flow path and entity fields must be set before any method that reads them. Each dialog path
 * first calls isAdCached, which reports the cache status. Ad events are forwarded to EventAgentHub
 * along with the entity's params. The caller's block runs at once when no cached ad exists, and
 * otherwise only when the ad completes or is skipped.
 */
package app.clean.ad

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import app.ad.unlock.mapToUnlockAd
import app.common.callback.ResultCallback
import app.adsdk.core.cache.AdStatusStore
import app.adsdk.core.config.AdConfigStore
import app.adsdk.model.AdEvent
import com.base.common.lib.util.log.VLog as Logger
import app.cache.AdEventReporter
import app.callback.AdCallback
import app.clean.AdEntity
import app.helper.FragmentReplacer
import app.device.process.ProcessHelper
import app.runtime.EventAgentHub
import app.stat.flow.FlowPath
import app.step.runner.AdDialogRunner
import app.text.strings.StringDecoder
import app.ui.scenes.clean.after.CleanAfterFragment
import app.ui.scenes.clean.after.lambda.CleanAfterLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CleanAdController : ViewModel() {

    /**
     * logEvent reads entity.params, so this must be assigned before any dialog event arrives, or
     * the lateinit access throws.
     */
    lateinit var entity: AdEntity

    /**
     * The save, show and cache-check methods all read this, so it must be assigned before any of
     * them is called.
     */
    lateinit var flowPath: FlowPath
    
    /** 日志记录器 */
    fun getLogger(): Logger.TagLogger = Logger.scoped(
        "style:clean"
    )

    /**
     * The call runs on the context from Dispatchers.IO, not on the caller's thread, and it
     * always returns true once killBackgroundApps returns.
     */
    suspend fun cleaning() = withContext(Dispatchers.IO) {
        ProcessHelper.killBackgroundApps()
        true
    }

    /**
     * The fragment's adCallback passes each Boolean result, together with the fragment itself, to
     * block, so the caller knows which card produced it.
     */
    fun showFullAd(fragmentManager: FragmentManager, containerViewId: Int, block: (Fragment, Boolean) -> Unit) {
        getLogger().log(StringDecoder.showFullAdLog())
        val generalFullCard = CleanAfterFragment().apply {
            adCallback = CleanAdCallbackAdapter(this, block)
        }
        FragmentReplacer.render(fragmentManager, generalFullCard, containerViewId)
    }

    fun logFlowPath() {
        getLogger().log(
            "flowpath: " + flowPath.describe()
        )
    }

    /**
     * Uses part 4 of the flow path, while saveCleanAdName uses part 2. Both write to the same
     * store, so whichever runs last sets the saved name.
     */
    fun saveAdName() {
        val adName = mapToUnlockAd(flowPath.getPart(4)) ?:
        StringDecoder.defaultAdName()
        AdStatusStore.instance.saveName(adName)
    }

    fun saveCleanAdName() {
        val adName = mapToUnlockAd(flowPath.getPart(2)) ?:
        StringDecoder.defaultCleanAdName()
        AdStatusStore.instance.saveName(adName)
    }

    /**
     * Works like showFullAd, but uses CleanAfterLambda and registers its callback through
     * setCallback.
     */
    fun showAd(fragmentManager: FragmentManager, containerViewId: Int, block: (Fragment, Boolean) -> Unit) {
        getLogger().log(StringDecoder.showAdLog())
        val generalFullCard =
            CleanAfterLambda().apply {
                setCallback(AdCallbackAdapter(this, block))
            }
        FragmentReplacer.render(fragmentManager, generalFullCard, containerViewId)
    }

    /**
     * If the chosen position has no cached ad, block(true) runs right away and no dialog is built.
     * The cache report is still sent, because isAdCached always reports.
     */
    fun showAdWithCheck(fragmentManager: FragmentManager, block: (Boolean) -> Unit) {
        var adName = mapToUnlockAd(flowPath.getPart(4)) ?:
        StringDecoder.defaultAdName()
        getLogger().log(StringDecoder.showAdCheckLog())
        if (!isAdCached(adName)) {
            /// ad未缓存不加载展示
            getLogger().log(StringDecoder.adNotCachedLog())
            block(true)
            return
        }
        // CLICKED and CLOSED only dispatch an event. Only COMPLETED or SKIPPED also calls
        // block(true), and other events are ignored. The fragment tag carries adName, so each
        // position gets its own tag.
        AdDialogRunner.createNewIntance(adName, callback = object : ResultCallback<AdEvent> {
                override fun onResult(adStatus: AdEvent) {
                    getLogger().log(StringDecoder.adStatusLogPrefix() + adStatus)
                    when (adStatus) {
                        AdEvent.CLICKED -> {
                            logEvent(StringDecoder.adClickedEvent())
                        }

                        AdEvent.CLOSED -> {
                            logEvent(StringDecoder.adClosedEvent())
                        }

                        AdEvent.COMPLETED, AdEvent.SKIPPED -> {
                            logEvent(StringDecoder.adFinishedEvent())
                            block(true)
                        }

                        else -> {
                        }
                    }
                }
            })
            .attach(fragmentManager, "AdDialogFragment#$adName")
            .launch()
    }

    /**
     * Ties the result to the CleanAfterFragment that produced it.
     */
    class CleanAdCallbackAdapter(
        private val fragment: CleanAfterFragment,
        private val block: (Fragment, Boolean) -> Unit
    ) : AdCallback<Boolean> {
        override fun onResult(result: Boolean) {
            block(fragment, result)
        }
    }


    /**
     * Same flow as showAdWithCheck, but it uses part 2 of the flow path and the clean-ad default
     * name.
     */
    fun showCleanAdDialog(fragmentManager: FragmentManager, block: (Boolean) -> Unit) {
        var adName = mapToUnlockAd(flowPath.getPart(2)) ?:
        StringDecoder.defaultCleanAdName()
        getLogger().log("showCleanAd: 显示清理 adName:$adName")
        if (!isAdCached(adName)) {
            /// ad未缓存不加载展示
            getLogger().log("showCleanAd: 未缓存好,不加载展示")
            block(true)
            return
        }
        AdDialogRunner.createNewIntance(adName, callback = object : ResultCallback<AdEvent> {
                override fun onResult(adStatus: AdEvent) {
                    getLogger().log(StringDecoder.cleanAdStatusLogPrefix() + ":" + adStatus)
                    when (adStatus) {
                        AdEvent.CLICKED -> {
                            logEvent(StringDecoder.cleanAdClickedEvent())
                        }
                        AdEvent.CLOSED -> {
                            logEvent(StringDecoder.cleanAdClosedEvent())
                        }
                        // Unlike showAdWithCheck, this branch dispatches no finish event and only
                        // calls block.
                        AdEvent.COMPLETED, AdEvent.SKIPPED -> {
                            block(true)
                        }
                        else -> {
                        }
                    }
                }
            })
            .attach(fragmentManager, "AdDialogFragment#$adName")
            .launch()
    }

    class AdCallbackAdapter(
        private val fragment: CleanAfterLambda,
        private val block: (Fragment, Boolean) -> Unit
    ) : AdCallback<Boolean> {
        override fun onResult(result: Boolean) {
            block(fragment, result)
        }
    }

    /** 检查广告位是否已缓存，并上报缓存状态 */
    fun isAdCached(adPosition: String) : Boolean {
        val hot = AdStatusStore.instance.cacheExists(adPosition)
        val from = flowPath.params["from"] as String? ?: "unknown"
        val ad = AdConfigStore.instance.getItem(adPosition)
        val cacheStatus = ad?.name ?: "unknown"
        val hotStr = if (hot) "yes" else "no"
        AdEventReporter.INSTANCE.reportAdEvent(from, hotStr, adPosition, cacheStatus)
        return hot
    }

    /**
     * Every event carries the same entity params, whatever the ad position.
     */
    fun logEvent(event: String) {
        EventAgentHub.dispatch(event, entity.params)
    }

}
