/*
 * Turns the ADRender.oOOoo0o callbacks into one ad status held in an atomic reference, plus
 * separate loaded, shown and load-ended flags. Each callback logs its name and the milliseconds
 * since construction, then calls updateStatus. updateStatus posts the change through
 * CoroutineHelper.launch, where repeats are filtered before the subclass's onStatusChanged is
 * called.
 */
package ad.single.container

import ad.sdk.manager.core.AdError
import app.coroutine.CoroutineHelper
import app.log2.LogHelper
import com.brilavan.ad.common.ADRender
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

abstract class AdCallbackWrap(private val name: String) : ADRender.oOOoo0o {

    /**
     * Read directly by getStatus and hasReached, and written by markClosed and by blocks posted
     * from updateStatus.
     */
    private val mLastAdStatus = AtomicReference(AdStatus.NORMAL)


    private val createdTime = System.currentTimeMillis()
    private val shown = AtomicBoolean(false)
    private val loaded = AtomicBoolean(false)
    private val loadEnded = AtomicBoolean(false)

    /**
     * The ordering comes from AdStatus.isAtLeast, so isClosed is true for whatever that method
     * ranks at or past CLOSE.
     */
    fun hasReached(adStatus: AdStatus): Boolean {
        return mLastAdStatus.get().isAtLeast(adStatus)
    }

    /**
     * Sets CLOSE at once, without posting and without calling onStatusChanged. A later onClose
     * that still finds CLOSE is then dropped as a repeat.
     */
    fun markClosed() {
        mLastAdStatus.set(AdStatus.CLOSE)
    }

    fun post(block: () -> Unit) {
        CoroutineHelper.launch { block() }
    }


    fun isLoaded(): Boolean {
        return loaded.get()
    }

    fun isShown(): Boolean {
        return shown.get()
    }

    fun isLoadEnded(): Boolean {
        return loadEnded.get()
    }

    abstract fun onStatusChanged(status: AdStatus, msg: String)

    fun getElapsedMillis(): Long {
        return System.currentTimeMillis() - createdTime
    }

    fun getStatus(): AdStatus {
        return mLastAdStatus.get()
    }

    fun isClosed(): Boolean {
        return hasReached(AdStatus.CLOSE)
    }

    // A repeated status is ignored, except for clicks.
    fun updateStatus(newStatus: AdStatus, msg: String = "") {
        // The comparison runs inside the posted block, so it sees the status when the block runs,
        // not when updateStatus was called. For example, two LOADING calls give one notification,
        // while two CLICK calls give two.
        post {
            if (newStatus == AdStatus.CLICK || mLastAdStatus.get() != newStatus) {
                mLastAdStatus.set(newStatus)
                onStatusChanged(newStatus, msg)
            } else {
                return@post
            }
        }
    }

    override fun o00o000O(adError: AdError?) {
        LogHelper.instance.info("AdCallbackWrap", "onOpenError: 打开失败[${getElapsedMillis()}ms], adError:${adError?.toJson()}[$name]", null)
        // Only reports SHOW_FAILED while the shown flag is unset.
        if (!isShown()) {
            updateStatus(AdStatus.SHOW_FAILED)
        }
    }

    override fun oO0OOo0O(success: Boolean) {
        LogHelper.instance.info("AdCallbackWrap", "onLoadEnd: 加载结束[$success][${getElapsedMillis()}ms][$name]", null)
        // Set before either posted status runs. A failed load posts LOAD_FAILED and then LOAD_END.
        loadEnded.set(true)
        if (!success) {
            updateStatus(AdStatus.LOAD_FAILED)
        }
        updateStatus(AdStatus.LOAD_END)
    }

    /**
     * Only logs and leaves the status unchanged.
     */
    override fun oOOOo0o0(adError: AdError?) {
        LogHelper.instance.info("AdCallbackWrap", "onLoadError: 加载错误[${getElapsedMillis()}ms], adError:${adError?.toJson()}[$name]", null)
    }

    override fun onClicked() {
        LogHelper.instance.info("AdCallbackWrap", "onClicked: 点击[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.CLICK)
    }

    override fun onClose() {
        LogHelper.instance.info("AdCallbackWrap", "onClose: 关闭[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.CLOSE)
    }

    override fun onLoaded() {
        LogHelper.instance.info("AdCallbackWrap", "onLoaded: 加载成功[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.LOAD_SUCCESS)
        // Set after the update is posted, so onStatusChanged for LOAD_SUCCESS may still see
        // isLoaded() return false. The same holds for shown in onShow.
        loaded.set(true)
    }

    override fun onShow() {
        LogHelper.instance.info("AdCallbackWrap", "onShow: 显示[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.SHOW_SUCCESS)
        shown.set(true)
    }

    override fun oooOOOoO() {
        LogHelper.instance.info("AdCallbackWrap", "onLoading: 加载中[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.LOADING)
    }

    override fun oooo0oo() {
        LogHelper.instance.info("AdCallbackWrap", "onReward: 奖励[${getElapsedMillis()}ms][$name]", null)
        updateStatus(AdStatus.REWARD)
    }
}
