/*
 * Tests CountLimitRecorder's display rules against real storage: a count rule, a time interval
 * rule, a daily maximum and the wait after first start. Rule and Storage are minimal subclasses
 * that supply the rule key, the daily maximum and the storage keys. Each test uses its own prefix
 * so stored values stay apart, and every body runs in runBlocking so calls finish in order before
 * the asserts.
 */
package app.action.dispatch

import app.cache.kv.KvLiteDb
import com.base.common.lib.util.log.VLog.TagLogger
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CountLimitRecorderTest {
    /**
     * max defaults to 0, which the count, time and first-start tests keep.
     */
    private class Rule(private val key: String, private val max: Int = 0) : CountLimitRecorder.LimitRuleBase() {
        override fun getKey() = key
        override fun getDailyMaxCount() = max
    }

    private class Storage(private val prefix: String) : CountLimitRecorder.StorageBase() {
        override fun getKeyPrefix() = prefix
        override fun getDailyKey() = "$prefix:day"
        override fun getCountKey() = "$prefix:count"
        override fun getTimeKey() = "$prefix:time"
    }

    private fun recorder(key: String, prefix: String, max: Int = 0) =
        CountLimitRecorder(Rule(key, max), Storage(prefix), TagLogger("limit"))

    @Test
    fun countRuleSkipsTheFirstCallsThenShowsOnceEverySkipPlusOne() = runBlocking {
        // With key "1#1" the real calls go false, true, false, true: every second call shows.
        val limiter = recorder("1#1", "cnt")
        assertFalse(limiter.checkDisplayThisTime(dryRun = true))
        // A dry run counts nothing: the next real call is still the first.
        assertEquals(listOf(false, true, false, true), List(4) { limiter.checkDisplayThisTime(false) })
    }

    @Test
    fun timeRuleShowsOncePerInterval() = runBlocking {
        val limiter = recorder("3600", "time")
        assertTrue(limiter.checkDisplayThisTime(false))
        assertFalse(limiter.checkDisplayThisTime(false))
        // 3,601,000 ms is one second past 3600 seconds, so the stored show time is older than the
        // interval and the next call shows again.
        limiter.getRepo().saveTimestamp(System.currentTimeMillis() - 3_601_000L)
        assertTrue(limiter.checkDisplayThisTime(false))
    }

    @Test
    fun dailyMaximumStopsTheSameDayOnly() = runBlocking {
        // Daily maximum 1: the two real increments reach it, so the check turns false.
        val limiter = recorder("1#0", "daily", max = 1)
        assertTrue(limiter.isDailyShowCountAllow())
        limiter.incDailyShowCount(false)
        limiter.incDailyShowCount(false)
        // A dry run leaves the count as it is.
        limiter.incDailyShowCount(true)
        assertFalse(limiter.isDailyShowCountAllow())
    }

    @Test
    fun popupWaitsTheDelayAfterTheFirstStart() = runBlocking {
        val limiter = recorder("1#0", "boot")
        // Built from "dae", the storage prefix "boot" and "time": the key holding the first-start
        // time the recorder checks.
        val key = KvLiteDb.buildKey("dae", "boot", "time")
        // blockingGet waits for the write, so the check below sees it.
        KvLiteDb.instance().putLong(key, System.currentTimeMillis()).blockingGet()
        assertFalse(limiter.isEnabledAfterInstall())
        // A start time 61,000 ms back passes the wait; one set to now does not.
        KvLiteDb.instance().putLong(key, System.currentTimeMillis() - 61_000L).blockingGet()
        assertTrue(limiter.isEnabledAfterInstall())
    }
}
