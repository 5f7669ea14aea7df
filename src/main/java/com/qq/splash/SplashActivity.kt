/*
 * Reads the adType and secondPath extras, switches the window to full screen, then builds a step
 * runner from two suspending steps and launches it in the activity's coroutine scope. The first
 * step suspends until the chosen ad flow ends. The second passes secondPath to the deep-link
 * dispatcher and, when that yields a non-empty route, finishes this screen and navigates there.
 * Both steps read the fields, so the extras are stored before the runner starts.
 */
package com.qq.splash

import app.ad.AdEvent
import app.ad.ResultCallback
import app.core.AppCore
import app.deeplink.dispatch.EntryScene
import app.deeplink.dispatch.DeepLinkDispatchProxy
import app.device.process.WindowUtils
import app.flow.step.StepContinuation
import app.flow.step.SuspendStep
import app.runtime.EventAgentHub
import app.splash.dialog.AdDialogFactory
import app.splash.ui.SplashFragment
import com.alibaba.android.arouter.facade.annotation.Route
import app.step.RunnerStep
import app.lifecycle.AppActivity
import com.dn.vi.app.base.lifecycle.router.RouteContext
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@Route(path = "/open/fragment/splash")
class SplashActivity : AppActivity() {

    /**
     * Holds the "adType" extra, or empty when absent; compared with EntryScene values to choose
     * the splash ad, the awaken dialog, or no ad.
     */
    @JvmField
    var adType = ""

    /**
     * Holds the "secondPath" extra, or empty when absent; the second step hands it to the
     * deep-link dispatcher.
     */
    @JvmField
    var secondPath = ""

    override fun onCreate() {
        AppCore.instance.register(this)
        adType = intent.getStringExtra("adType") ?: ""
        secondPath = intent.getStringExtra("secondPath") ?: ""
        WindowUtils.INSTANCE.applyFullScreen(window)

        val runnerStep = RunnerStep.runner()
        val runnerStep1 = object : SuspendStep() {
            override suspend fun execute(): Boolean {
                // suspendCoroutine parks the step until one branch calls resume; if no branch ever
                // resumes, this step and the runner stay suspended.
                return suspendCoroutine { cont ->
                    // every resume below goes through the runner's continuation wrapper
                    val continuation = StepContinuation(cont)
                    if (adType == EntryScene.SPLASH.value) {
                        // The step resumes with true on a value emitted by the splash ad stream.
                        SplashFragment.newInstance().showSplashAdIn(supportFragmentManager).subscribeBy {
                            continuation.resume(true)
                        }
                    } else if (adType == EntryScene.AWAKEN.value) {
                        AdDialogFactory.newInstance(
                            "game_awaken",
                            callback = object : ResultCallback<AdEvent> {
                                override fun onAdStatus(adStatus: AdEvent) {
                                    when (adStatus) {
                                        AdEvent.CLICK -> {
                                            // 广告被点击
                                            EventAgentHub.instance.onEvent("A_resume_ad_click")
                                        }

                                        AdEvent.SHOW_SUCCESS -> {
                                            // 广告展示成功
                                            EventAgentHub.instance.onEvent("B_popup_money_ad")
                                        }

                                        // Only error or close ends the awaken step; click and
                                        // show-success just log events, so the step waits until
                                        // the dialog fails or closes.
                                        AdEvent.ERROR,
                                        AdEvent.CLOSE -> {
                                            // 广告出错或关闭
                                            continuation.resume(true)
                                        }

                                        else -> {}
                                    }
                                }
                            }
                        ).show(supportFragmentManager, "AdDialogFragment#game_awaken").start()
                    } else {
                        // Any other adType, including empty, resumes at once without showing an
                        // ad.
                        continuation.resume(true)
                    }
                }
            }
        }
        val runnerStep2 = object : SuspendStep() {
            override suspend fun execute(): Boolean {
                (DeepLinkDispatchProxy.lazyInstance.value as DeepLinkDispatchProxy).dispatch(secondPath) { router ->
                    if (router.isNotEmpty()) {
                        val routeContext = RouteContext(this@SplashActivity)
                        val postcard = routeContext.router().build(router)
                        postcard.withBoolean("isUnlock", true)
                        // Reached only for a non-empty route, so an empty result leaves this
                        // activity open.
                        finish()
                        postcard.navigation(routeContext.baseContext)
                    }
                }
                // Returns false straight after dispatch, whatever the callback does.
                return false
            }
        }
        // Both steps are combined with the runner in this order; nothing executes until run() is
        // called below.
        runnerStep + runnerStep1
        runnerStep + runnerStep2
        // run() is a suspending call, so it is launched in activityScope instead of being called
        // directly from onCreate.
        activityScope().launch {
            runnerStep.run()
        }
    }
}
