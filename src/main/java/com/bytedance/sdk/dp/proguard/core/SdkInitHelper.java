/*
 * Starts the SDK. init validates the config, copies it into PrivacyControllerHolder, starts the
 * device, logging, player, statistics and settings modules, and registers a lifecycle listener.
 * That listener loads or requests the token through TokenManager. The token result comes back in
 * notifyInitComplete, which marks the SDK initialized on success and tells the host's init
 * listener. Both entry points share the initialized flag.
 */
package com.bytedance.sdk.dp.proguard.core;

import android.content.Context;

import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.act.DPGlobalReceiver;
import com.bytedance.sdk.dp.core.vod.VodPlayerManager;
import com.bytedance.sdk.dp.core.view.digg.DiggManager;
import com.bytedance.sdk.dp.proguard.stats.StatisticsInitializer;
import com.bytedance.sdk.dp.proguard.utils.ConfigManager;
import com.bytedance.sdk.dp.proguard.utils.DeviceIdStore;
import com.bytedance.sdk.dp.proguard.utils.DeviceInitializer;
import com.bytedance.sdk.dp.proguard.utils.LifecycleMonitor;
import com.bytedance.sdk.dp.proguard.utils.PostInitHelper;
import com.bytedance.sdk.dp.proguard.utils.Preconditions;
import com.bytedance.sdk.dp.proguard.utils.SdkLogger;
import com.bytedance.sdk.dp.proguard.utils.SdkModuleLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class SdkInitHelper {

    private static AtomicBoolean initialized = new AtomicBoolean(false);

    public static void notifyInitComplete(boolean success) {
        SdkLogger.log("InitHelper", "dpsdk init complete: " + success);
        // Once success is recorded, later reports, failures included, are dropped, so the host
        // hears success at most once. A failure leaves the flag false, so a failure can be
        // reported again.
        if (initialized.get()) {
            return;
        }
        if (success) {
            initialized.set(true);
        }
        if (PrivacyControllerHolder.initListener != null) {
            // Exceptions from the host listener are caught and printed so they do not reach the
            // caller.
            try {
                PrivacyControllerHolder.initListener.onInitComplete(success);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private static void initAppLog(Context context, DPSdkConfig config) {
        //如果由宿主来进行初始化，则这里不做初始化。
        if (!config.isNeedInitAppLog()) {
            SdkLogger.log("InitHelper", "applog init by developer");
            return;
        }
        // AppLog gets the app id and the fixed channel "dpsdk", with A/B disabled and auto start
        // on; it reads the context from ContextHolder, not from the argument.
        InitConfig initConfig = new InitConfig(config.getAppId(), "dpsdk");
        initConfig.setUriConfig(0);
        initConfig.setAbEnable(false);
        initConfig.setAutoStart(true);
        AppLog.init(ContextHolder.getContext(), initConfig);
    }

    public static void init(Context context, DPSdkConfig config) {
        // This guard only stops calls made after a successful completion; a second call made
        // before the token result runs the whole sequence again.
        if (initialized.get()) {
            return;
        }
        Preconditions.checkNotNull(config, "DPSdkConfig not be null");
        Preconditions.checkNotNull(config.getPartner(), "DPSdkConfig.partner not be null");
        Preconditions.checkNotNull(config.getSecureKey(), "DPSdkConfig.secureKey not be null");
        Preconditions.checkNotNull(config.getAppId(), "DPSdkConfig.appId not be null");
        // The context must be stored before initAppLog, which reads it from ContextHolder.
        ContextHolder.setContext(context);
        // The config is copied before any module starts, so initListener is in place before the
        // token result reaches notifyInitComplete.
        applyConfig(config);
        DeviceInitializer.init();
        //初始化AppLog
        initAppLog(context, config);
        SdkModuleLoader.init();
        VodPlayerManager.init();
        StatisticsInitializer.init();
        DPGlobalReceiver.register();
        ConfigManager.getInstance().init();
        DiggManager.init();
        LifecycleMonitor.getInstance().register(new LifecycleMonitor.LifecycleListener() {
            @Override
            public void onChange(boolean background) {
                // Each switch to background saves the current AppLog device id; every change,
                // foreground or background, runs post-init and loadLocalToken again.
                if (background) {
                    DeviceIdStore.save(AppLog.getDid());
                }
                PostInitHelper.init();
                TokenManager.getInstance().loadLocalToken();
            }
        });
    }

    private static void applyConfig(DPSdkConfig config) {
        PrivacyControllerHolder.debugMode = config.isDebug();
        PrivacyControllerHolder.partner = config.getPartner();
        PrivacyControllerHolder.secureKey = config.getSecureKey();
        PrivacyControllerHolder.appId = config.getAppId();
        PrivacyControllerHolder.preloadDraw = config.isPreloadDraw();
        PrivacyControllerHolder.initListener = config.getInitListener();
        PrivacyControllerHolder.privacyController = config.getPrivacyController();
        PrivacyControllerHolder.imageCacheSize = config.getImageCacheSize();
        PrivacyControllerHolder.oldPartner = config.getOldPartner();
        PrivacyControllerHolder.oldUuid = config.getOldUUID();
        SdkLogger.debug = config.isDebug();
    }

}
