/*
 * Decides whether a popup may be shown now, using values from a LimitRule and counters kept by a
 * CountStorage on top of KvLite. checkDisplayThisTime picks the time or count strategy from the
 * rule. Both strategies read the stored counters, raise them unless dryRun is set, and return the
 * verdict. isEnabledAfterInstall and isDailyShowCountAllow are separate gates: the first compares
 * the seconds since SdkManager's boot time with a delay, and the second caps a per-day count and
 * clears it once the day of year changes. LimitRuleBase gets the strategy and the count pair by
 * parsing the rule key, and caches the parse in a LimitStore.
 */
package app.action.dispatch

import app.core.kv.KvLite
import app.core.kv.KvLite.KvEntity
import app.net.api.OnlineConfig
import app.runtime.SdkManager
import app.text.strings.StringDecoder
import com.base.common.lib.util.log.VLog.TagLogger
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.awaitSingle

/**
 * 广告触发频率、次数控制
 *
 * @param repo 计数数据存取. 存取业务接口
 * @param limitRule 控制策略. 控制策略规则实现
 * @param log 提供日志输出
 */
class CountLimitRecorder(
    private val limitRule: CountLimitRecorder.LimitRule,
    private val repo: CountLimitRecorder.CountStorage,
    private val log: TagLogger
) {
    /**
     * 记录显示或计算, 判断此次是否允许展示广告弹窗
     *
     * @param dryRun 只计算不操作
     * @return 返回为 true 则可以展示弹窗
     */
    suspend fun checkDisplayThisTime(dryRun: Boolean): Boolean {
        // Only the exact string "time" selects the interval rule; any other value, including
        // "count" from LimitRuleBase, goes to the count rule.
        return if (limitRule.getStrategy() == "time") {
            checkTimeStrategy(dryRun)
        } else {
            checkCountStrategy(dryRun)
        }
    }
    
    /**
     * 是否符合延迟后展示, 防止首次启动, 弹出广告弹窗
     *
     * @return 返回为 true 则可展示
     */
    suspend fun isEnabledAfterInstall(): Boolean {
        // Delay in seconds; zero or a negative value turns the gate off.
        val ifRet = limitRule.getDelaySeconds()
        if (ifRet <= 0L) {
            log.warn(StringDecoder.decodeString112())
            return true // 不设置, 则认为立即 ok
        } else {
            // Maps the boot timestamp to whether more than the delay has passed, using whole
            // seconds from Long division. With a delay of 60 and a boot 90 500 ms ago, diff is 90,
            // so the result is true. abs also treats a boot time in the future as elapsed.
            val bootTime = SdkManager.getBootTime().map {
                System.currentTimeMillis().let { curr ->
                    abs(curr - it).div(1000).let { diff ->
                        val isBig = diff > ifRet
                        if (!isBig) log.warn("delay [$ifRet -> $diff]")
                        isBig
                    }
                }
            }.onErrorReturnItem(true)
            // If the boot-time source fails, onErrorReturnItem turns the error into true, so the
            // gate opens instead of throwing.
            return bootTime.await()
        }
    }
    
    /**
     * 更新展示总量
     */
    suspend fun incDailyShowCount(dryRun: Boolean) {
        // Writes under the same repository key that isDailyShowCountAllow reads through getKvRaw.
        val ruleKey = repo.getKey()
        var updated = 0
        // With dryRun set, both the read and the write are skipped and the stored value stays
        // unchanged.
        if (!dryRun) updated = KvLite.async.getInt(ruleKey, 0).await()
        if (!dryRun) KvLite.async.putInt(ruleKey, updated + 1).await()
    }
    
    /**
     * 每天一规则, 每天一 key, 超出则不再展示, 跨天即重置
     *
     * @return 返回为 true 则可以展示弹窗
     */
    suspend fun isDailyShowCountAllow(): Boolean {
        val max = limitRule.getDailyMaxCount()
        if (max <= 0) return true // 等于 0 则不控制
        val ruleKey = repo.getKey()
        // An empty key leaves nothing to count, so the gate stays open.
        if (ruleKey.isEmpty()) return true
        // 获取当日次数
        val kvEntity = KvLite.async.getKvRaw(ruleKey)
            .defaultIfEmpty(KvEntity("")).awaitSingle()
        val lastTime = kvEntity.timestamp
        // A zero flag makes the count 0, whatever count is stored.
        val current = if (kvEntity.flag != 0L) kvEntity.count else 0
        // Equal counts pass. With max 3, a stored 3 is allowed, and only 4 or more goes on to the
        // day check.
        if (current <= max) {
            log.debug("${StringDecoder.decodeString290()} $current < $max")
            return true // 没超出每日最大限额
        }
        // 超出了, 检查是否跨天了
        if (lastTime < 1000) return true // 首次设置
        // 检查年内天数是否相同
        val curr = Calendar.getInstance()
        val last = Calendar.getInstance()
        curr.timeInMillis = System.currentTimeMillis()
        last.timeInMillis = lastTime
        // Compares day-of-year values from Calendar.getInstance; any difference opens the gate and
        // starts a reset.
        if (curr.get(Calendar.DAY_OF_YEAR) != last.get(Calendar.DAY_OF_YEAR)) {
            // The reset runs on GlobalScope and is not awaited, so this call returns true before
            // the counter is cleared.
            GlobalScope.launch { // 无需等待
                resetDailyCount(ruleKey)
            }
            return true // 已经是第二天了
        }
        log.debug("${StringDecoder.decodeString290()} $current > $max")
        return false // 不会再显示了
    }
    
    /**
     * 按次数显示, 是否显示该次广告弹窗
     * 例如, 展示 1 次, 隐藏 1 次
     */
    suspend fun checkCountStrategy(dryRun: Boolean): Boolean {
        // The pair is (threshold, interval), parsed from a key such as "2#1", which gives (2, 1).
        val rule = limitRule.getCountLimits()
        val ruleLim = rule.first; val ruleDay = rule.second
        // The total is raised before any check, so refused calls are counted too.
        val utdTims = repo.getTimeCount()
        if (!dryRun) repo.incrementCount(utdTims + 1)
        // 按照每天显示次数
        val udycC = repo.getDailyCount()
        log.debug("pc: $ruleLim, dc: $ruleDay; [upc:$utdTims, udc:$udycC]")
        // Refuses until the threshold is reached. With ruleLim 2, stored totals 0 and 1 are
        // refused and display starts on the third trigger.
        if (utdTims < ruleLim) {
            log.info("${StringDecoder.decodeString328()} $ruleLim:$utdTims")
            return false
        }
        // The daily counter only advances after the threshold has passed, and before the interval
        // check.
        if (!dryRun) repo.incrementDailyCount(udycC + 1) // 触发一次记一次
        if (ruleDay <= 0) return true // 表示不按列表规则控制, 全部完成
        // Shows only when udycC is a multiple of ruleDay + 1. With ruleDay 1, udycC 0, 1, 2, 3
        // gives show, hide, show, hide; with ruleDay 2 it shows at 0, 3, 6.
        val ifCurrentDayShow = udycC % (ruleDay + 1) != 0 // 是否跳过当天时间
        if (ifCurrentDayShow) {
            log.info("${StringDecoder.decodeString169()} $ruleDay:$udycC")
            return false
        }
        return true
    }
    
    /**
     * 判断是否应该显示
     */
    suspend fun checkTimeStrategy(dryRun: Boolean): Boolean {
        // Here the key is the interval in seconds; a key that is not a number gives 0, so every
        // call passes the interval check.
        val keyVal = limitRule.getKey()
        val mkdCycl = (keyVal.toLongOrNull() ?: 0L).times(1000)
        val utdTims = repo.getTimeCount()
        if (!dryRun) repo.incrementCount(utdTims + 1)
        // A time never saved reads as 0, which makes diff the current epoch millis and lets the
        // check pass.
        val ftmp = repo.getLastShownTime()
        val diff = abs(System.currentTimeMillis() - ftmp)
        // Key "300" gives 300 000 ms, so a display 120 s ago is refused.
        if (diff < mkdCycl) {
            log.info("${StringDecoder.decodeString331()}.[$diff < $mkdCycl]")
            return false // 未到下一个时间节点
        }
        val udycC = repo.getDailyCount()
        if (!dryRun) repo.incrementDailyCount(udycC + 1) // 触发一次记一次
        // 更新上一次的时间
        if (!dryRun) repo.saveTimestamp(0)
        log.debug("${StringDecoder.decodeString61()}.[($diff > $mkdCycl), upc: $utdTims, udc: $udycC]")
        return true
    }
    
    /**
     * 每天重置记录, 在 [isDailyShowCountAllow] 来检测跨天重置
     */
    private suspend fun resetDailyCount(key: String) {
        // This stamps the current time; a result of 0 or less (an empty time key in StorageBase)
        // returns before the counter is cleared.
        getRepo().saveTimestamp(0L).run {
            if (this <= 0) return
        }
        // Clears the counter under the repository key, which isDailyShowCountAllow checks.
        KvLite.async.putInt(key, 0).await()
    }
    
    /**
     * 获取计数数据存取实现
     */
    fun getRepo(): CountStorage = repo
    
    /**
     * 弹窗策规则策略接口
     */
    interface LimitRule {
        /**
         * 获取不同控制策略参数
         */
        fun getKey(): String
        
        /**
         * 获取延迟开启时间(秒)
         */
        fun getDelaySeconds(): Long
        
        /**
         * 返回控制策略
         */
        fun getStrategy(): String
        
        /**
         * 每日计数获取最大值
         */
        fun getDailyMaxCount(): Int
        
        /**
         * 获取次数控制参数
         */
        fun getCountLimits(): Pair<Int, Int>
    }
    
    /**
     * 核心功能 - 规则策略实现
     */
    abstract class LimitRuleBase: LimitRule {
        /**
         * Holds the last parsed key and its strategy, so getStrategy can skip parsing when the key
         * has not changed.
         */
        val store = LimitStore()
        override fun getDelaySeconds(): Long {
            // Falls back to 60 seconds when no online config or delay value is cached.
            return OnlineConfig.getCachedDataOrEmpty()?.errInfo?.delaySeconds ?: 60L
        }
        override fun getCountLimits(): Pair<Int, Int> {
            val params = getKey()
            val keyVal = if (params.isNullOrEmpty()) emptyList()
            else params.split('#')
            // Needs at least two '#' parts. "5" or "" gives (0, 0), which in checkCountStrategy
            // means always show. Parts after the second are ignored, and parts that are not
            // numbers become 0.
            if (keyVal.isNullOrEmpty() || keyVal.size < 2) {
                return 0 to 0
            }
            val ret = keyVal[0].toIntOrNull() ?: 0
            val ifRet = keyVal[1].toIntOrNull() ?: 0
            return ret to ifRet
        }
        override fun getStrategy(): String {
            val params = getKey()
            // On a cache hit, returns the stored strategy without parsing again.
            if (store.savedParams() == params) return store.defaultStrategy()
            var ret = "count"
            // Any '#' selects the count strategy, whatever the parts contain.
            if (params.indexOf('#') != -1) {
                store.saveParams(params)
                store.saveStrategy(ret)
                return ret
            }
            // 再去获取这个时间
            val time = params.toLongOrNull()
            // Only a positive integer key selects "time"; zero, negative or non-numeric keys
            // return "count" without being cached.
            if (time != null && time > 0) {
                ret = "time"
                store.saveParams(params)
                store.saveStrategy(ret)
                store.saveTime(time)
            }
            return ret
        }
    }
    
    /**
     * 数据存储实现接口
     */
    interface CountStorage {
        /**
         * 每天计数
         */
        suspend fun getDailyCount(): Int
        suspend fun incrementDailyCount(count: Int): Int
        
        /**
         * 每天总记录
         */
        suspend fun getTimeCount(): Int
        suspend fun incrementCount(count: Int): Int
        
        /**
         * 按天计算次数存储: 上次的时间
         */
        suspend fun getLastShownTime(): Long
        suspend fun saveTimestamp(time: Long): Long
        
        /**
         * 返回每日展示计数的存储 key
         */
        fun getKey(): String
    }
    /**
     * 控制次数记录
     */
    abstract class StorageBase: CountStorage {
        /**
         * Subclasses supply the KvLite key names; an empty name turns the matching read or write
         * into a no-op that returns 0.
         */
        abstract fun getKeyPrefix(): String
        abstract fun getDailyKey(): String
        abstract fun getCountKey(): String
        abstract fun getTimeKey(): String
        
        override fun getKey(): String {
            // The repository key is the prefix itself.
            return getKeyPrefix()
        }
        /**
         * 保存上一次的时间
         */
        override suspend fun saveTimestamp(time: Long): Long {
            val kvKey = getTimeKey()
            if (kvKey.isEmpty()) return 0L
            var cacheVal = time
            // A non-positive input means now, so callers pass 0 to stamp the current time; the
            // return value is the time actually stored.
            if (cacheVal <= 0) cacheVal = System.currentTimeMillis()
            KvLite.async.putLong(kvKey, cacheVal).await()
            return cacheVal
        }
        /**
         * Stores the given value as it is rather than adding to it; callers pass the value they
         * read plus one.
         */
        override suspend fun incrementDailyCount(count: Int): Int {
            val kvKey = getDailyKey()
            if (kvKey.isEmpty()) return 0
            // 调用次数存入
            KvLite.async.putInt(kvKey, count).await()
            return count
        }
        override suspend fun getDailyCount(): Int {
            val kvKey = getDailyKey()
            if (kvKey.isEmpty()) return 0
            // Counters that were never set read as 0.
            return KvLite.getInt(kvKey, 0)
        }
        override suspend fun getTimeCount(): Int {
            val kvKey = getCountKey()
            if (kvKey.isEmpty()) return 0
            return KvLite.getInt(kvKey, 0)
        }
        override suspend fun incrementCount(count: Int): Int {
            val kvKey = getCountKey()
            if (kvKey.isEmpty()) return 0
            // Unlike the daily counter, this write uses the synchronous KvLite.putInt instead of
            // the async API.
            KvLite.putInt(kvKey, count)
            return count
        }
        override suspend fun getLastShownTime(): Long {
            val kvKey = getTimeKey()
            if (kvKey.isEmpty()) return 0L
            return KvLite.async.getLong(kvKey, 0L).await()
        }
    }
}
