/*
 * Runs the splash screen as an ordered chain of startup steps. onCreate builds a RunnerStep
 * runner, adds steps for config waiting, agreement, permissions, config loading, wallpaper, splash
 * ad, widget and main page, then launches runner.execute() in the activity scope. Lambda steps
 * report their outcome by resuming a continuation with true or false, and when the runner finishes
 * the activity closes with a fade. A shared StepTimer lets each step log elapsed time, and
 * passedValue survives recreation through the saved instance state.
 */
package app.splash.ui

import android.Manifest
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import app.event.StepTimer
import app.event.third.ThirdPartyConfig
import app.lifecycle.AppActivity
import app.lifecycle.ConfigManager
import app.lifecycle.step.addStep
import app.net.api.OnlineConfig
import app.runtime.EventAgentHub
import app.step.RunnerStep
import app.ui.base.util.WelcomeFlow
import app.util.RomDetector
import com.tz.gg.kits.kl.KHReceiver
import kotlin.coroutines.resume
import kotlinx.coroutines.launch

class SplashActivity : AppActivity() {

    internal val helper by lazy { WelcomeFlow(this) }
    internal val viewModel by lazy { ViewModelProvider(this)[StartupViewModel::class.java] }

    // 通过 "wpPassed" 保存与恢复的状态值
    internal var passedValue: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventAgentHub.instance.onEvent("app_start_show")

        // A missing or empty saved string leaves passedValue at its default "0"; only a non-empty
        // value replaces it.
        savedInstanceState?.let {
            (it.getString("wpPassed") ?: "").takeIf { v -> v.isNotEmpty() }?.let { v ->
                passedValue = v
            }
        }

        KHReceiver("startup", CodeErrorListener()).bindLifecycle(this)
        // The callback is enabled from construction and its handler does nothing, so back presses
        // are consumed for as long as this activity lives.
        onBackPressedDispatcher.addCallback(BackPressHandler())
        helper.setPermissions(requiredPermissions)

        // 依次执行启动步骤，结束后淡出关闭
        val scope = activityScope()
        val runner = RunnerStep.runner()
        // The finish callback is registered before any step is added, so the fade-out close runs
        // once the runner reports that it has finished.
        runner.onFinish { finishWithFade() }
        runner.setRoot(runner.runner())
        // The timer is started before any step so elapsed() measures from here in each step's
        // log line.
        val timer = StepTimer().apply { start() }
        runner.add(WaitConfigStep(timer, this))
        addStep(this, runner) { cont ->
            EventAgentHub.instance.onEvent("app_startflow_config_complate")
            cont.resume(true)
        }
        addStep(this, runner) { cont ->
            helper.log.info("show agree, time:[${timer.elapsed()}ms]")
            EventAgentHub.instance.onEvent("app_startflow_agreement")
            // The welcome helper signals acceptance with -1. Any other value logs "not agree" and
            // resumes this step with false.
            helper.showWelcomeIfNeeded { result ->
                if (result == -1) {
                    cont.resume(true)
                } else {
                    helper.log.info("not agree")
                    cont.resume(false)
                }
            }
        }
        addStep(this, runner, PermissionStep(timer, this))
        addStep(this, runner, LoadConfigStep(timer, this))
        addStep(this, runner, WallpaperStep(timer, this))
        addStep(this, runner) { cont ->
            EventAgentHub.instance.onEvent("app_startflow_splash")
            helper.log.verbose("show splash, time:[${timer.elapsed()}ms]")
            // The splash ad callback's result is passed straight through as this step's outcome.
            viewModel.showSplashAd(this@SplashActivity) { result ->
                cont.resume(result)
            }
        }
        addStep(this, runner, WidgetStep(timer, this))
        // Like WaitConfigStep, this step is added with runner.add rather than addStep. It always
        // returns true after starting the main page.
        runner.add(object : RunnerStep.Step() {
            override suspend fun run(): Boolean {
                EventAgentHub.instance.onEvent("app_startflow_main_page")
                helper.log.verbose("to main, time:[${timer.elapsed()}ms]")
                redirectToMain()
                return true
            }
        })
        // Execution is launched asynchronously, so onCreate returns before any step runs.
        scope.launch {
            runner.execute()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventAgentHub.instance.onEvent("app_start_close")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The value is written under the same key that onCreate reads, so a recreated activity
        // gets it back.
        outState.putString("wpPassed", passedValue)
    }

    override fun initView() {}

    fun finishWithFade() {
        // The transition override comes after finish() so that the fade applies to this activity's
        // exit.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }


    /**
     * Decides from the cached online setting whether to show widget tools. For example, tool = "1"
     * shows them, tool = "0" logs and returns -1, and null or empty shows them unless either ROM
     * check matches. The appender's result is returned only when the app config is a
     * ThirdPartyConfig; otherwise the method returns -1.
     */
    fun runWidgetTools(): Int {
        // 未配置时按机型决定是否展示
        var hasLaunched = OnlineConfig.getCachedDataOrEmpty().settings?.tool.let { it ->
            if (it.isNullOrEmpty()) {
                helper.log.debug("widget tools with default status")
                !RomDetector.isRomA() && !RomDetector.isRomB()
            } else {
                it == "1"
            }
        }

        return if (hasLaunched) {
            val app = ConfigManager.getInstance().app
            if (app is ThirdPartyConfig) {
                app.widgetTools().showWidgetToolsAppender(this, null)
            } else -1
        } else {
            helper.log.info("no need widget tools")
            -1
        }
    }

    /**
     * The getter builds a new array on every read; onCreate hands it to the welcome helper.
     */
    val requiredPermissions: Array<String>
        get() = arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

    /** 直接跳转主页，无可用配置时返回 -1 */
    fun redirectToMain(): Int {
        helper.log.info("simple redirect to main")
        val app = ConfigManager.getInstance().app
        return if (app is ThirdPartyConfig) {
            app.widgetTools().launchActivity(this, null)
        } else -1
    }

    inner class BackPressHandler : OnBackPressedCallback(true) {
        // 启动流程中屏蔽返回键
        override fun handleOnBackPressed() {
        }
    }
}
