/*
 * Drives a popup that takes a scene through three stages: ready, task and finish. It publishes a
 * progress value, a title text and a list of display items through LiveData, and calls a callback
 * when each stage is done so the caller can move on. It also loads and shows full-screen ads named
 * in the popup parameters before and after the scene, and draws inline ads into a container.
 * initParam must succeed first, because param and scenes are lateinit and the other methods read
 * them. The full-screen ad paths report true on close, on failure or when the name is missing, so
 * the flow does not stall on an ad.
 */
package app.popup.viewmodel

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.runtime.BaseViewModel
import app.action.dispatch.PopupParam
import app.ads.core.LoadResult
import app.ads.core.ResultCallback
import app.ads.landing.AdStatusMapHolder
import app.ads.manager.AdManager
import app.ads.manager.container.adContainerOf
import app.ads.manager.status.AdEvent
import app.ads.scene.Scene
import app.ads.scene.SceneManager
import app.ads.screen.AdItemRender
import app.ads.unlock.mapToUnlockAd
import app.log.PopupLogger
import app.runtime.DetailItem
import app.runtime.InfoItem
import app.stat.TemplateEventDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

internal class PopupScenesViewModel : BaseViewModel() {
    private val progress = MutableLiveData<Int>()
    /**
     * Set only by initParam when SceneManager finds the scene; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var scenes: Scene
    private val itemsFlow = MutableLiveData<List<Any>>()
    private val textFlow = MutableLiveData<CharSequence>()
    private val errorFlow = MutableLiveData<LoadResult<Boolean>>()

    /**
     * Set by initParam; every ad and scene method reads it, so none may run before initParam.
     */
    private lateinit var param: PopupParam
    fun paramHolder(): PopupParam {
        return param
    }
    fun progressFlow() = progress
    fun scenesHolder() = scenes
    fun itemsHolder() = itemsFlow
    fun textHolder() = textFlow

    fun hasLdyBeforeAd(): Boolean {
        return !param.beforeAdName().isNullOrEmpty()
    }

    fun hasUnlockAd(): Boolean {
        return !param.unlockAdName().isNullOrEmpty()
    }

    /**
     * Null when no unlock ad name is configured; otherwise the name passed through mapToUnlockAd.
     */
    fun unlockAdKey(): String? {
        return param.unlockAdName()?.mapToUnlockAd()
    }

    fun hasSceneName(): Boolean {
        return !param.afterAdName().isNullOrEmpty()
    }

    fun hasExtraName(): Boolean {
        return !param.extraName().isNullOrEmpty()
    }

    fun adParams(): Map<String, String> {
        return param.adParams()
    }

    fun loadLdyBeforeAd() {
        val adName = param.beforeAdName()?.mapToUnlockAd()
        PopupLogger.logger().i("PopupScenesViewModel loadLdyBeforeAd: adName:$adName")
        // A missing mapped name is posted to errorFlow instead of being loaded; the load callback
        // ignores its result.
        if (adName.isNullOrEmpty()) {
            errorFlow.value = LoadResult.error(message = "adName is empty")
            return
        }
        AdStatusMapHolder.load(adName) { }
    }

    fun showLdyBeforeAd(fm: FragmentManager, consumer: ResultCallback<Boolean>) {
        val adName = param.beforeAdName()?.mapToUnlockAd()
        PopupLogger.logger().i("PopupScenesViewModel showLdyBeforeAd: adName:$adName")
        if (adName.isNullOrEmpty()) {
            PopupLogger.logger().i("PopupScenesViewModel showLdyBeforeAd error: adName is nul")
            // A missing ad counts as done, so the caller goes on to the next step.
            consumer.onResult(true)
            return
        }
        AdStatusMapHolder.show(adName, fm, false) { adStatus: AdEvent ->
            PopupLogger.logger().i("PopupScenesViewModel showLdyBeforeAd: adName:$adName adStatus:$adStatus")
            when (adStatus) {
                AdEvent.SCREEN_AD_SHOWED -> {
                    TemplateEventDispatcher.onEvent(
                        "B_popup_function_level_before_ad_show",
                        adParams()
                    )
                }

                AdEvent.SCREEN_AD_EVENT_CLICK -> {
                    TemplateEventDispatcher.onEvent(
                        "B_popup_function_level_before_ad_click",
                        adParams()
                    )
                }

                // Closing and failing both resolve true, so the caller continues whether or not
                // the ad was seen; other events are only logged.
                AdEvent.SCREEN_AD_CLOSED -> {
                    consumer.onResult(true)
                }
                AdEvent.SCREEN_AD_FAIL -> {
                    consumer.onResult(true)
                }
                else -> {
                }
            }
        }
    }

    fun showAdInto(
        adName: String,
        container: ViewGroup,
        lifecycleOwner: LifecycleOwner
    ) {
        val adManager = AdManager.getInstance()
        val adRender = AdItemRender()
        // The ad is drawn by a new AdItemRender into a container wrapping the view and is tied to
        // lifecycleOwner; the result callback is ignored.
        adManager.showAd(
            adName, adContainerOf(container),
            lifecycleOwner, adRender, { }
        )
    }

    fun loadLdyAfterAd() {
        val adName = param.afterAdName()?.mapToUnlockAd()
        PopupLogger.logger().i("PopupScenesViewModel loadLdyAfterAd: adName:$adName")
        // Unlike loadLdyBeforeAd, an empty name here returns quietly without posting to errorFlow.
        if (adName.isNullOrEmpty()) return
        AdStatusMapHolder.load(adName)
    }

    fun showLdyAfterAd(
        fm: FragmentManager,
        consumer: ResultCallback<Boolean>
    ) {
        val adName =
            param.afterAdName()?.mapToUnlockAd()
        PopupLogger.logger().i("PopupScenesViewModel showLdyAfterAd: adName:$adName")
        if (adName.isNullOrEmpty()) {
            PopupLogger.logger().i("PopupScenesViewModel showLdyAfterAd error: adName is nul")
            consumer.onResult(true)
            return
        }
        AdStatusMapHolder.show(adName, fm, false) { adStatus: AdEvent ->
            PopupLogger.logger().i("PopupScenesViewModel showLdyAfterAd: adName:$adName adStatus:$adStatus")
            when (adStatus) {
                AdEvent.SCREEN_AD_SHOWED -> {
                    TemplateEventDispatcher.onEvent(
                        "B_popup_function_level_back_ad_show",
                        adParams()
                    )
                }

                AdEvent.SCREEN_AD_EVENT_CLICK -> {
                    TemplateEventDispatcher.onEvent(
                        "B_popup_function_level_back_ad_click",
                        adParams()
                    )
                }

                // Unlike the before-ad close, this close also sends its own event before resuming
                // the caller.
                AdEvent.SCREEN_AD_CLOSED -> {
                    TemplateEventDispatcher.onEvent(
                        "B_popup_function_level_back_close",
                        adParams()
                    )
                    consumer.onResult(true)
                }
                AdEvent.SCREEN_AD_FAIL -> {
                    consumer.onResult(true)
                }
                else -> {
                }
            }
        }
    }

    fun initParam(param: PopupParam?): Boolean {
        // Returns false for a null param or an unknown scene id; in the second case param is
        // already set but scenes is not, so scene-reading methods would still throw.
        if (param != null) {
            this.param = param
            val local = SceneManager.getInstance().findScene(param.sceneId())
            if (local != null) {
                scenes = local
                return true
            } else {
                PopupLogger.logger().i("PopupScenesViewModel init: scenes is null")
            }
        }
        return false
    }

    fun showReady(consumer: ResultCallback<Boolean>): Boolean {
        // Returns true at once; the consumer is called about 2 seconds later, after the ready text
        // and the info and detail items are posted.
        viewModelScope.launch {
            progress.value = scenes.taskProgress()
            textFlow.value = "准备" + scenes.info().title() + "中"
            val itemList = ArrayList<Any>()
            itemList.add(InfoItem(scenes.info().readyTip().toString()))
            itemList.add(DetailItem(scenes.info().readyDetail().toString()))
            itemsFlow.value = itemList
            delay(2000)
            consumer.onResult(true)
        }
        return true
    }

    fun showTask(consumer: ResultCallback<Boolean>): Boolean {
        viewModelScope.launch {
            progress.value = scenes.taskProgress()
            textFlow.value = "正在" + scenes.info().title() + "中"
            val taskList = scenes.taskGroup()?.tasks()
            // A scene with no task group or no tasks still waits 2 seconds before it reports done.
            if (taskList.isNullOrEmpty()) {
                delay(2000)
                consumer.onResult(true)
                return@launch
            }
            val startTimestamp = System.currentTimeMillis()
            val itemList = ArrayList<Any>()
            // Tasks run one after another in the coroutine. The growing list is posted before each
            // action with state 2 and after it with state 3, so observers see every task change.
            taskList.forEach { task ->
                itemList.add(task)
                task.setState(2)
                itemsFlow.value = itemList
                task.action().invoke()
                task.setState(3)
                itemsFlow.value = itemList
            }
            val endTimestamp = System.currentTimeMillis()
            //处理结束后，不足5秒需等待加载广告
            val waitAdLoadEndTimeStamp = 5000
            val elapsed = endTimestamp - startTimestamp
            // For example, tasks taking 1200 ms leave 3800 ms to wait, while tasks taking 6000 ms
            // skip the wait. At exactly 5000 ms the wait gets a timeout of 0.
            if (elapsed > waitAdLoadEndTimeStamp) {
                consumer.onResult(true)
                return@launch
            }
            PopupLogger.logger().i("PopupScenesViewModel waitAdLoadEnd start")
            // The wait's result is not checked; the consumer gets true either way.
            waitAdLoadEnd(waitAdLoadEndTimeStamp - elapsed)
            PopupLogger.logger().i("PopupScenesViewModel waitAdLoadEnd end")
            consumer.onResult(true)
        }
        return true
    }

    suspend fun waitAdLoadEnd(timeOut: Long): Boolean {
        PopupLogger.logger().i("PopupScenesViewModel waitAdLoadEnd: timeout:$timeOut")
        // poll every 100 ms until the item list has a value or the timeout passes
        val loaded = withTimeoutOrNull(timeOut) {
            while (itemsFlow.value == null) {
                delay(100)
            }
            true
        }
        // withTimeoutOrNull yields null when the time runs out, which becomes false; true means
        // the item list had a value in time.
        return loaded ?: false
    }
    /**
     * Uses finishProgress instead of taskProgress, posts only the finish tip and reports done
     * after about 1 second.
     */
    fun showFinish(consumer: ResultCallback<Boolean>): Boolean {
        viewModelScope.launch {
            progress.value = scenes.finishProgress()
            textFlow.value = scenes.info().title() + "完成"
            val itemList = ArrayList<Any>()
            itemList.add(InfoItem(scenes.info().finishTip().toString()))
            itemsFlow.value = itemList
            delay(1000)
            consumer.onResult(true)
        }

        return true
    }
}
