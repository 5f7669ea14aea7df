package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import app.di.module.AppComponent;
import app.di.module.AppModule;
import app.sdk.core.base.framework.di.DaggerAppComponent;
import app.sdk.core.base.framework.lifecycle.manager.internal.AppManager;
import app.network.util.ProcessHelper;
import lib.common.base.registry.ComponentRegistry;

/**
 * 应用初始化器
 */
public class AppInitializer {
    /**
     * Null until initialize runs.
     */
    public AppStatus appStatus;
    public final Application app;

    public AppInitializer(@NonNull Application app) {
        this.app = app;
    }

    public void trimMemory(int level) {
        AppManager.getInstance().trimMemory(app, level);
    }

    public final Application getApplication() {
        return app;
    }

    public void attachContext(Context base) {
        // Both hooks run before the AppManager attach, and run even when base is null.
        preInit();
        postInit();
        if (base != null) {
            AppManager.getInstance().attachContext(app, base);
        }
    }

    public void initialize() {
        String processName = ProcessHelper.instance.getProcessName();
        boolean isMainProcess = ProcessHelper.instance.isMainProcess(processName);

        // 注册App配置中心
        ComponentRegistry.register(new AppConfig());

        // 注册App生命周期
        ActivityCounter activityCounter = new ActivityCounter();
        app.registerActivityLifecycleCallbacks(activityCounter);

        // 初始化App状态
        appStatus = new ForegroundStatus(activityCounter);

        // 初始化AppComponent
        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this, appStatus))
                .build();
        AdItemRender.Companion.setProvider(appComponent);

        // 初始化进程
        if (!isMainProcess) {
            // Called only for secondary processes, so isMainProcess is always false here.
            checkProcessName(processName, isMainProcess);
        }
        // Runs in every process, after the component provider is set.
        AppManager.getInstance().initialize(app);
    }

    public void onAppStart() {
        AppManager.getInstance().onAppStart(app);
    }

    public void onAppStop() {
        AppManager.getInstance().onAppStop(app);
    }

    public void preInit() {
    }

    public void postInit() {
    }

    public void checkProcessName(@NonNull String processName, boolean isMainProcess) {
    }

    public static final class ActivityCounter implements Application.ActivityLifecycleCallbacks {
        public int createdCount = 0;
        public int resumedCount = 0;

        public final int getResumedCount() {
            return resumedCount;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            createdCount++;
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumedCount++;
        }


        @Override
        public void onActivityPaused(Activity activity) {
            // Counts only activities resumed after registration in initialize; one already resumed
            // before that would push this below zero when it pauses.
            resumedCount--;
        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            createdCount--;
            if (createdCount == 0)
                System.currentTimeMillis();
        }
    }

    public static final class ForegroundStatus implements AppStatus {
        public final ActivityCounter detector;

        public ForegroundStatus(@NonNull ActivityCounter d) {
            detector = d;
        }

        @Override
        public boolean isActive() {
            // True only while at least one activity is resumed. During a switch the old activity
            // pauses before the new one resumes, so this can briefly read false.
            return detector.getResumedCount() > 0;
        }
    }
}
