/*
 * Reports GDT conversion actions from app lifecycle events. initGdt reads the app id and key from
 * NetworkPrefs, starts the GDT SDK and registers ActivityLifecycle on the application. Every
 * resume logs START_APP, and activity creation may log a one-time activation and a next-day
 * retention start. Two timestamps in KvPreferences carry state between launches: the first-boot
 * time, written once, and the latest activity-creation time, rewritten on each onCreate and read
 * by isAliveYesterday.
 */
package analytics.channel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.cache.kv.KvPreferences
import app.core.base.common.network.log.Logger
import app.core.base.common.network.util.NetworkPrefs
import com.qq.gdt.action.GDTAction
import org.json.JSONObject
import java.util.Calendar

internal class GdtAnalyse(context: Context) {

    private val appContext: Context = context.applicationContext
    private val logger = Logger.withTag("analyse:gdt")

    fun isFirstBoot(): Boolean {
        // A stored value below 1000 ms counts as never saved, so with the 0 default a fresh
        // install is a first boot until saveFirstBootTime stores the current time.
        return KvPreferences.INSTANCE.getLong2(KEY_GDT_FIRST_BOOT, 0L) < 1000L
    }

    fun initGdt() {
        val appId = NetworkPrefs.getString(appContext, "GDTAppId", "")
        val appKey = NetworkPrefs.getString(appContext, "GDTAppKey", "")
        // If either value is missing, SDK init and callback registration are both skipped, so no
        // GDT actions are logged at all.
        if (appId.isNullOrEmpty() || appKey.isNullOrEmpty()) {
            // An empty key is logged as is and a non-empty one is replaced by asterisks, so the
            // key value itself is not written to the log.
            val maskedKey = if (appKey.isNullOrEmpty()) appKey else "***"
            logger.warn("gdt key or id is empty. [$appId], [$maskedKey]")
            return
        }
        logger.info("gdt init")
        // A failing init or registration is logged and swallowed, and the app keeps running
        // without GDT reporting.
        try {
            GDTAction.init(appContext, appId, appKey)
            (appContext as Application).registerActivityLifecycleCallbacks(ActivityLifecycle())
            logger.info("gdt init, done")
        } catch (e: Exception) {
            logger.error(e, "gdt init error")
        }
    }

    inner class ActivityLifecycle : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            // 每次onResume时埋点START_APP
            GDTAction.logAction("START_APP")
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        /**
         * Runs for every activity that is created, not only the first one, so the checks below
         * depend on the stored timestamps to report at the right time.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            // 第一次启动时 ACTIVATE_APP
            if (isFirstBoot()) {
                GDTAction.logAction("ACTIVATE_APP")
                logger.info("first start App")
                saveFirstBootTime()
            }

            // 次一天再第一次启动时埋点留存
            if (isAliveYesterday()) {
                // Only the first activity created on the day after the last recorded creation
                // reports retention, because saveAliveTime below then moves the stored time to
                // today.
                val json = JSONObject()
                json.put("length_of_stay", 1)
                GDTAction.logAction("START_APP", json)
                logger.info("Next day start App")
            }

            // 每次启动onCreate保存，用于判断次一天的第一次启动。
            saveAliveTime()
        }
    }

    /**
     * 判断上次启动是否在昨天
     */
    fun isAliveYesterday(): Boolean {
        // With no stored time, 0 maps to the epoch year, so neither branch below matches and the
        // result is false.
        val lastBootMs = KvPreferences.INSTANCE.getLong2(KEY_GDT_ALIVE, 0L)
        val todayMs = System.currentTimeMillis()
        val lastBoot = Calendar.getInstance()
        val today = Calendar.getInstance()
        lastBoot.timeInMillis = lastBootMs
        today.timeInMillis = todayMs

        val d1 = lastBoot[Calendar.DAY_OF_YEAR]
        val d2 = today[Calendar.DAY_OF_YEAR]
        val y1 = lastBoot[Calendar.YEAR]
        val y2 = today[Calendar.YEAR]

        // 如果是同一年的
        if (y1 == y2) {
            // Same year: day 69 after day 68 gives diff 1 and returns true, while a gap of two
            // days or a later launch on the same day returns false.
            val diff = d2 - d1
            return diff == 1
        }

        // 处理跨年的情况（含闰年）
        if (y2 - y1 == 1 && d1 == lastBoot.getActualMaximum(Calendar.DAY_OF_YEAR) && d2 == 1) {
            // Year boundary: last creation on the final day of its year (365, or 366 in a leap
            // year through getActualMaximum) and now on day 1 of the next year.
            return true
        }
        return false
    }

    private fun saveFirstBootTime() {
        KvPreferences.INSTANCE.putLong(KEY_GDT_FIRST_BOOT, System.currentTimeMillis())
    }

    private fun saveAliveTime() {
        KvPreferences.INSTANCE.putLong(KEY_GDT_ALIVE, System.currentTimeMillis())
    }

    /**
     * Preference keys for the two timestamps that persist between launches.
     */
    companion object {
        private const val KEY_GDT_FIRST_BOOT = "ana:gdt:firstBoot"
        private const val KEY_GDT_ALIVE = "ana:gdt:alive"
    }
}
