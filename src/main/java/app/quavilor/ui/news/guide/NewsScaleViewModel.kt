/*
 * Shows onboarding guide overlays over a target view and loads tab fragments for a news screen.
 * Guide requests are posted to GuideScheduler as GuideTask objects, either built inline or
 * delegated to GuideAttachAction. The overlay currently on screen is kept in guideController so it
 * can be dismissed before a new one replaces it and again when the ViewModel is cleared. Fragment
 * loading suspends on an Rx source and reports a LoadResult through a callback.
 */
package app.quavilor.ui.news.guide

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.animation.mode.BaseAnimator2
import com.vellafen.module.quavilor.manager.QuavilorGuide
import app.base.lib.core.ui.mvvm.viewmodel.BaseViewModel
import app.module.base.view.anim.GuideAnimHelper
import app.guide.builder.GuideFactory
import app.module.quavilor.ui.track.GuideHelper
import app.module.quavilor.ui.track.click.ClickTrack
import app.module.data.result.LoadResult
import app.module.data.result.ResultCallback
import app.module.task.model.GuideTask
import app.module.task.queue.scheduler.GuideScheduler
import app.module.task.view.ViewTaskHelper
import app.main.widget.guide.GuideOverlay
import app.tabs.TabsHelper
import kotlinx.coroutines.launch
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.rx3.awaitFirstOrNull

class NewsScaleViewModel : BaseViewModel() {

    val guide: QuavilorGuide by lazy {
        QuavilorGuide()
    }
    /**
     * Written by showGuide and read by its close callback and onCleared, so at most one overlay is
     * referenced at a time.
     */
    internal var guideController: GuideOverlay? = null

    fun showGuide(activity: FragmentActivity, targetView: View) {
        GuideScheduler.instance()
            .post(GuideTask(4) {
                // Builds the overlay only once the target view is ready, with the work tied to
                // viewModelScope.
                ViewTaskHelper.runWhenReady(viewModelScope, targetView) {
                    // the animator is started once the guide is shown and cancelled when it is hidden
                    var animator: BaseAnimator2? = null
                    // Dismisses the previous overlay before replacing it, so it is not left on
                    // screen unreferenced.
                    guideController?.dismiss()
                    guideController = GuideFactory.instance.createFirstGuide(
                        activity,
                        targetView,
                        {
                            // Target and close clicks record a timestamp, but mask clicks do not.
                            ClickTrack.getInstance().track(System.currentTimeMillis())
                            // Forwards the tap on the highlighted area to the real view.
                            targetView.performClick()
                            GuideHelper.onTargetClick()
                        },
                        {
                            GuideHelper.onMaskClick()
                        },
                        {
                            ClickTrack.getInstance().track(System.currentTimeMillis())
                            guideController?.dismiss()
                            GuideHelper.onCloseClick()
                        },
                        {
                            // The closure keeps the animator so the hide callback can cancel it;
                            // if hide runs before show, animator is still null and nothing is
                            // cancelled.
                            animator = GuideAnimHelper.startAnim(targetView, activity.lifecycle)
                            GuideHelper.onGuideShow()
                        },
                        {
                            animator?.cancel()
                        })
                }
                true
            })
    }

    fun showGuideWithDelay(activity: FragmentActivity, targetView: View) {
        GuideScheduler.instance()
            .post(GuideTask(5, GuideAttachAction(this, targetView, activity)))
    }

    fun loadData(
        activity: FragmentActivity,
        type: String,
        consumer: ResultCallback<LoadResult<Fragment>>
    ) {
        // Runs in the activity's lifecycleScope, not viewModelScope.
        activity.lifecycleScope.launch {
            val result = loadDataSync(activity, type)
            consumer.accept(result)
        }
    }

    suspend fun loadDataSync(activity: FragmentActivity, type: String): LoadResult<Fragment> {
        val tab = TabsHelper.instance.getTabByType(type)
        val result: LoadResult<Fragment>? = if (tab == null) {
            LoadResult.failure(message = "加载失败")
        } else {
            try {
                val source = TabsHelper.instance.createFragment(activity, tab, false)
                // Waits for the first emission and gets null if the source completes empty. A
                // non-Fragment value makes the cast throw, which the catch turns into the
                // exception failure.
                val fragment = source.awaitFirstOrNull() as Fragment?
                if (fragment != null)
                    LoadResult.success(fragment)
                else
                    LoadResult.failure(message = "加载失败")
            } catch (t: Throwable) {
                t.printStackTrace()
                LoadResult.failure(message = "加载异常")
            }
        }
        return result ?: LoadResult.failure(message = "未知错误")
    }

    override fun onCleared() {
        super.onCleared()
        // Removes any overlay still showing, so it does not outlive the ViewModel.
        guideController?.dismiss()
    }
}
