/*
 * Starts the DD SDK and records the app's first launch during the Application lifecycle.
 * attachBaseContext builds a DdConfig from SdkManager values and then, on a background IO
 * coroutine, initializes the SDK, marks the launch flag and runs the startup tasks. onCreate reads
 * a stored boot time and, when none is stored, reports a first-start event and saves the current
 * time. The other lifecycle callbacks do nothing.
 */
package com.qq.h.boot

import android.app.Application
import android.content.Context
import app.cache.kv.KvLiteDb
import app.context.AppContextProvider
import app.dd.DdConfig
import app.dd.DdSdk
import app.logging.AppLogger
import app.network.util.StartupGuard
import app.runtime.EventAgentHub
import app.runtime.SdkManager
import app.startup.DeviceFeatureManager
import app.startup.LaunchFlag
import app.tasks.StartupTasks
import com.dn.vi.app.base.app.callback.IAppCallback
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DDInitializer : IAppCallback {

    override fun onLowMemory(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context) {
        val configService = SdkManager.INSTANCE
        val builder = DdConfig.builder()
        builder.setAppKey(configService.getAppKey())
        builder.setLogEnabled(true)
        builder.setChannel(configService.getChannel())
        builder.setContextProvider(AppContextProvider(application))
        builder.setReportEnabled(true)
        val ddConfig = builder.build()
        val deviceId = configService.getDeviceId()
        // GlobalScope lets attachBaseContext return without waiting for SDK init. The launch flag
        // is set only after init returns, so it stays unset if init throws.
        GlobalScope.launch(Dispatchers.IO) {
            DdSdk.getInstance().init(application, ddConfig, DeviceFeatureManager(), deviceId)
            LaunchFlag.instance.markInitialized()
            // Exceptions from the startup tasks are logged with the "dd" tag and swallowed.
            // Exceptions from init above are not caught here.
            try {
                StartupTasks.getInstance().run()
            } catch (e: Exception) {
                AppLogger.instance.logDebug("dd", e.message.orEmpty())
            }
        }
    }

    override fun onTerminate(application: Application) {}

    fun getBootTimeKey(): String =
        KvLiteDb.buildKey("dae", "boot", "time")

    override fun onTrimMemory(application: Application, level: Int) {}

    override fun onCreate(application: Application) {
        val cache = StartupGuard
        // Returns early, skipping the boot-time check entirely, when the guard says so for the
        // current state.
        if (cache.shouldSkip(cache.currentState())) return

        // Same key that getBootTimeKey builds, so the read and the write below use one entry.
        val bootTimeKey = KvLiteDb.buildKey("dae", "boot", "time")
        // On the first start (no stored boot time) report it and store the current time
        val onFirstStart = { startTime: Long ->
            if (startTime <= 0L) {
                EventAgentHub.instance.onEvent("B_alive_first_start")
                KvLiteDb.instance()
                    .putLong(getBootTimeKey(), System.currentTimeMillis())
                    .subscribeBy(onSuccess = {})
            }
            Unit
        }
        // A missing entry reads as the default 0, which triggers the first-start path. Once a
        // positive time is stored, later launches skip it.
        KvLiteDb.instance()
            .getLong(bootTimeKey, 0L)
            .subscribeBy(onSuccess = onFirstStart)
    }

    /**
     * Fixed priority of 100 among app callbacks.
     */
    override fun getPriority(): Int = 100
}
