/*
 * Bridges an ad load and its render. It turns incoming AdStatus events into listener hooks, keeps
 * the render it is bound to, and delivers a one-shot end callback. dispatchStatus sends named
 * statuses to their hooks and everything else to onStatusChanged, which forwards LOAD_END and
 * SHOW_SUCCESS to loadEndCallback. That callback fires only after the load has ended, and for a
 * successful load only after the ad is shown, unless destroy or the timeout forces it.
 * attachRender and setLoadEndCallback must be called before statuses arrive, or loadEndCallback
 * returns early.
 */
package app.ad.load

import ad.single.container.AdCallbackWrap
import ad.single.container.AdStatus
import app.ad.render.nativead.AdRenderWrap
import app.common.config.AdConfigHolder
import app.common.data.bean.AdItem
import app.coroutine.CoroutineHelper
import app.log2.LogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

abstract class AbstractAdLoad(data: AdItem): AdCallbackWrap(data.adType),
    AdLoadListener {

    var renderWrap:AdRenderWrap? = null
        private set
    /**
     * One-shot block: it is cleared right after it runs, and a later set replaces any pending one.
     */
    private var loadEndBlock:((Boolean) -> Unit)? = null
    private var timerJob: Job? = null

    /**
     * Not cached: each read calls createLoadData again, so getAdItem builds it twice.
     */
    override val loadData: AdItem
        get() = createLoadData()

    override fun getRender(): AdRenderWrap? = renderWrap

    override fun dispatchStatus(adStatus: AdStatus, desc: String) {
        when(adStatus) {
            AdStatus.LOADING -> onLoading()
            AdStatus.LOADED -> onLoaded()
            AdStatus.LOAD_SUCCESS -> {
                onLoadEnd(true)
            }
            AdStatus.SHOW -> onShow()
            AdStatus.REWARD -> onReward()
            AdStatus.CLICK -> onClicked()
            AdStatus.CLOSE -> onClose()
            else -> onStatusChanged(adStatus, desc)
        }
    }

    override fun onStatusChanged(adStatus: AdStatus, desc: String) {
        when(adStatus) {
            AdStatus.SHOW -> {
                // A SHOW that arrives before loading finishes, or for an ad type disabled in
                // config, is dropped.
                if(!isLoaded()) {
                    return
                }
                val isOpen = AdConfigHolder.instance.isEnabled(createLoadData().adType)
                if(!isOpen) {
                    return
                }
                // 这边如果已经加载了,则触发渲染
                renderWrap?.forceStatus(AdStatus.SHOW_SUCCESS)
            }
            // A load ends when its load has ended (failed) or its loaded ad is shown.
            AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS -> loadEndCallback(isLoaded())
            else -> { }
        }
    }

    fun loadEndCallback(result:Boolean, isForce:Boolean = false) {
        if(loadEndBlock == null) {
            return
        }
        // Returning here keeps loadEndBlock, so a later call can still deliver it once a render is
        // attached.
        if(renderWrap == null) {
            LogHelper.instance.info(TAG, "loadEndCallback error: renderWrap is null", null)
            return
        }
        LogHelper.instance.info(TAG, "loadEndCallback: result[$result] isForce:[$isForce]", null)
        // The forced path skips both checks. For example, destroy passes (false, true), so a
        // pending block receives false even mid-load.
        if(!isForce) {
            // 正常流程
            if(!isLoadEnded()) {
                return
            }
            if(result) {
                // 加载成功了, 但是还没显示
                if(!isShown()) {
                    return
                }
            }
        }
        LogHelper.instance.info(TAG, "loadEndCallback: 加载结束", null)
        loadEndBlock?.invoke(result)
        loadEndBlock = null
    }

    protected abstract fun createLoadData(): AdItem

    override fun attachRender(render: AdRenderWrap) {
        this.renderWrap = render
        render.bindLoad(this)
    }

    override fun setLoadEndCallback(block: (Boolean) -> Unit) {
        this.loadEndBlock = block
    }

    override fun getAdItem() = app.adapi.nativead.data.item.AdItem(loadData.adType, loadData.adId)

    /**
     * Wraps the callback through setLoadEndCallback, so it replaces any earlier pending block.
     */
    override fun setEndCallback(callback: Function1<Boolean, Unit>) = setLoadEndCallback { callback.invoke(it) }

    override fun setRender(render: AdRenderWrap) = attachRender(render)

    // SingleAdLoad replays a cached render's load (LOAD_SUCCESS, then LOAD_END) as the render's own callbacks.
    override fun notifyStatus(status: AdStatus, desc: String) = when (status) {
        AdStatus.LOAD_SUCCESS -> onLoaded()
        AdStatus.LOAD_END -> onLoadEnd(true)
        else -> dispatchStatus(status, desc)
    }

    fun cancelTimer() {
        if(timerJob == null) {
            return
        }
        LogHelper.instance.info(TAG, "cancelTimer: ", null)
        timerJob?.cancel()
        timerJob = null
    }

    open fun destroy() {
        markClosed()
        cancelTimer()
        // Fires only if a block is still pending and the render is still set, which is why it runs
        // before renderWrap is released.
        loadEndCallback(false, true)
        renderWrap?.release()
        renderWrap = null
    }

    fun startTimer(timeout: Long) {
        LogHelper.instance.info(TAG, "startTime: start timeout:$timeout", null)
        timerJob?.cancel()
        // The old job is cancelled before this check, so a non-positive timeout just stops any
        // running timer.
        if(timeout <= 0) {
            return
        }
        // After the delay this reports ERROR through onStatusChanged and then forces the pending
        // end callback with false.
        this.timerJob = CoroutineHelper.launch {
            delay(timeout)
            LogHelper.instance.info(TAG, "startTime: end 加载超时", null)
            onStatusChanged(AdStatus.ERROR, "加载超时")
            loadEndCallback(false, true)
        }
    }

    companion object {
        private const val TAG = "AbstractAdLoad"
    }
}
