/*
 * Chooses and builds the news feed fragment for a tab, returning an Observable that emits the
 * fragment or an IllegalStateException. createFeed checks in a fixed order: the tab type, the
 * blocked switch, the throttled switch, the cached online feed config, and finally a legacy tab
 * fallback. Toutiao configs go through the nested ToutiaoFeed, which gets its fragment from a
 * router-provided ToutiaoNews. Other configs go through loadFragment and the FragmentRouter
 * factory.
 */
package app.newsfeed.tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import app.runtime.AppEnv
import app.runtime.FeedSwitches
import app.net.api.OnlineConfig
import app.config.model.FeedConfig
import app.config.model.TabConfigs
import app.config.model.ToutiaoConfigView
import app.text.strings.StringDecoder
import app.lifecycle.ConfigManager
import app.dispatch.DeepLinkDispatcher
import com.tz.gg.thrid.ttnews.ToutiaoNews
import io.reactivex.rxjava3.core.Observable

class TabFeedLoader(
    val tabConfig: TabConfigs.TabCfg?,
    val lifecycleOwner: LifecycleOwner,
    val insetCompat: Boolean,
    val singleCategory: Boolean,
    val selfImpl: Boolean = false,
    val prefetch: Boolean = false
) {
    /**
     * This is read again from the cached online config on every access, so two reads can differ,
     * and it may be null.
     */
    val feedConfig: FeedConfig?
        get() = OnlineConfig.getCachedDataOrEmpty().msgConfig

    fun loadFragment(
        feedConfig: FeedConfig,
        preload: Boolean
    ): Observable<Fragment> = try {
        // A missing factory and an exception thrown while building both become null. The caller
        // then gets an error Observable instead of a throw.
        FragmentRouter.fragmentFactory?.apply(
            if (singleCategory) 0 else 1,
            FragmentRouter.RouteConfig(
                feedConfig,
                preload,
                selfImpl
            ).apply {
                this.isSelected = prefetch
            }
        )
    } catch (e: Exception) {
        null
    }.let {
        if (it != null) Observable.just(it) else Observable.error<Fragment>(
            IllegalStateException(
                "normal feed, need self impl. sc: $singleCategory"
            )
        )
    }

    fun createFeed(): Observable<Fragment> {
        val n = tabConfig

        if (n != null) {
            val tabType = n.type
            // A tab is rejected here only if its type is null or empty; a type with any other
            // value passes on.
            if (tabType.isNullOrEmpty() && tabType != "4") {
                DeepLinkDispatcher.Logger.log(
                    "tab type is not match for 4 [${n.type}]"
                )
                return Observable.error(
                    IllegalStateException(
                        StringDecoder.load_failed_retry
                    )
                )
            }
        }

        // Blocked and throttled states are each recorded and logged, then end the load with the
        // same retry message.
        if (FeedSwitches.isBlocked(ConfigManager.context())) {
            FeedSwitches.markBlocked(13)
            DeepLinkDispatcher.Logger.log("n ${StringDecoder.blockedNotice}")
            return Observable.error(IllegalStateException(StringDecoder.load_failed_retry))
        }

        if (FeedSwitches.isThrottled()) {
            FeedSwitches.markThrottled(13)
            DeepLinkDispatcher.Logger.log("n ${StringDecoder.throttledNotice}")
            return Observable.error(IllegalStateException(StringDecoder.load_failed_retry))
        }

        val config = feedConfig

        if (config != null) {
            val ch = config.sdkType
            // A config with a non-empty sdkType always returns from this block. With no config or
            // an empty sdkType, the tab fallback below is tried.
            if (!(ch.isNullOrEmpty())) {
                return when {
                    config.isToutiao() -> {
                        ToutiaoFeed(
                            lifecycleOwner,
                            ToutiaoConfigView(config),
                            insetCompat
                        ).loadToutiao()
                    }

                    // Sdk feeds and any other sdkType are both built by loadFragment, with
                    // insetCompat passed as its preload flag.
                    config.isSdkFeed() -> {
                        loadFragment(config, insetCompat)
                    }

                    else -> {
                        loadFragment(config, insetCompat)
                    }
                }
            }
        }

        if (n != null) {
            val sdkType = n.sdkType
            if (!(sdkType.isNullOrEmpty()) || n.type == "4") {
                DeepLinkDispatcher.Logger.info("compat v3 legacy tab news.")
                // Legacy v3 tabs fall back to the "360" feed source.
                return loadFragment(FeedConfig().apply { this.sdkType = "360" }, insetCompat)
            }
        }

        // This is reached when neither the online config nor the tab gives a feed source.
        return Observable.error(IllegalStateException("feed source is confusion. [${config?.sdkType}]"))
    }

    class ToutiaoFeed(
        val lifecycleOwner: LifecycleOwner,
        val toutiao: ToutiaoConfigView,
        val insetCompat: Boolean
    ) {
        fun loadToutiao(): Observable<Fragment> {
            DeepLinkDispatcher.Logger.tag("kits").log("load tt ns: $toutiao")
            // If nothing is registered at this path, or the result is not a ToutiaoNews, the load
            // ends as an error Observable.
            val toutiaoNews = (ARouter.getInstance())
                .build("/toutiaonews/news")
                .navigation() as? ToutiaoNews
                ?: return Observable.error(IllegalStateException("tt ns no impl"))

            // Setup with the partner credentials and debug flag runs before the ad object is
            // created.
            toutiaoNews.openArticle(
                ConfigManager.context(),
                toutiao.partner,
                toutiao.secret,
                toutiao.appId,
                AppEnv.isDebug()
            )

            val v = toutiaoNews.createNewsAd(
                toutiao.nativeId,
                toutiao.nativeFeedId,
                toutiao.nativeSplashId,
                toutiao.videoFeedId,
                toutiao.videoSplashId,
                toutiao.rewardId
            ).apply { bindLifecycle(lifecycleOwner) }

            // load is called only after the ad object is bound to the owner's lifecycle.
            val rv = v.load()

            // With insetCompat, ToutiaoNews wraps each emitted fragment; otherwise the fragments
            // pass through unchanged.
            return if (insetCompat) {
                rv.map { toutiaoNews.wrapFragment(it) }
            } else rv
        }
    }
}
