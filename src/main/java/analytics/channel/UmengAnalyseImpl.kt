/*
 * Starts Umeng analytics as the UmengAnalyse service registered under an ARouter path. When
 * isUmengEnabled reports the third-party switch is off, only a UmengTracker is added to
 * EventAgentHub. When it is on, the SDK is configured, the tracker is added, an init event is sent
 * and UmengActivityCallbacks is registered on the application.
 */
package analytics.channel

import android.app.Application
import android.content.Context
import app.lifecycle.ConfigManager
import app.core.base.common.network.log.Logger
import app.sdk.third.config.switches.ThirdPartyConfig
import app.runtime.AppEnv
import app.runtime.EventAgentHub
import app.analytics2.UmengTracker
import com.alibaba.android.arouter.facade.annotation.Route
import com.tz.gg.thrid.a.umeng.UmengAnalyse
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

@Route(path = "/analyseum/umeng")
public class UmengAnalyseImpl : UmengAnalyse {

    override fun init(context: Context?) {
        // A null context ends init before anything else, and in that case no tracker is added
        // either.
        val appContext = context?.applicationContext ?: return
        if (!isUmengEnabled()) {
            Logger.info("umeng disabled")

            // 即使未开启友盟，仍然添加事件代理
            EventAgentHub.instance.addAgent(UmengTracker())
            Logger.info("umeng add event delegate only")
            return
        }
        // Checks at runtime that the Umeng class can be loaded. If the lookup fails, the SDK calls
        // below are skipped and no tracker is added.
        val clazz = try {
            Class.forName("com.umeng.analytics.MobclickAgent")
        } catch (ignored: Exception) {
            null
        }

        // if other com  not impls
        if (clazz == null) {
            Logger.warn("umeng not impls")
            return
        }

        // init umeng.
        val isDebug = AppEnv.isDebug()
        UMConfigure.init(appContext, 1, "")
        UMConfigure.setLogEnabled(isDebug)
        // In manual page mode, the SDK does not collect page views automatically.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

        // in debug, throw
        if (isDebug) {
            // In debug builds Umeng does not catch uncaught exceptions, so crashes reach the
            // default handler.
            MobclickAgent.setCatchUncaughtExceptions(false)
            Logger.warn("umeng in debug mode")
        }

        // init custom umeng.
        EventAgentHub.instance.apply {
            addAgent(UmengTracker())
            onEvent("A_init_youmeng")
        }

        // track activity
        (appContext as Application).registerActivityLifecycleCallbacks(UmengActivityCallbacks())
        Logger.info("umeng inited")
    }

    fun isUmengEnabled(): Boolean {
        val initializer = ConfigManager.getInstance().initializer
        if (initializer is ThirdPartyConfig) {
            val switchConfig = initializer.switchConfig
            if (switchConfig != null) {
                return switchConfig.isUmengOn
            }
        }
        // Reports enabled when the initializer is not a ThirdPartyConfig or has no switchConfig.
        return true
    }
}
