/*
 * Runs app startup and relays the Application's callbacks to the shared AppManager instance.
 * BaseApplication calls attachContext from attachBaseContext, then initialize from onCreate.
 * initialize installs a global RxJava error handler and registers an ActivityCounter whose resumed
 * count backs a ForegroundStatus. It then builds the DI component from an AppModule holding this
 * initializer and that status, and stores it in ConfigManager before AppManager.onCreate runs.
 * terminate, lowMemory and trimMemory pass the remaining callbacks through unchanged.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import app.di.module.AppComponent;
import app.di.module.AppModule;
import app.di.module.AppProvider;
import app.framework.core.base.common.lifecycle.delegate.AppManager;
import app.framework.core.base.util.process.ProcessInfo;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public class AppInitializer {

    public final Application app;

    /**
     * Null until initialize runs; it is assigned there once and handed to AppModule.
     */
    public AppStatus appStatus;

    public final Application getApp() {
        return app;
    }

    public final Application getApplication() {
        return app;
    }

    public AppInitializer(Application app) {
        super();
        this.app = app;
    }

    /**
     * Empty hook for subclasses; attachContext calls it, then onPostAttach, both before AppManager
     * receives the base context.
     */
    public void onPreAttach() {
    }

    public void onPostAttach() {
    }

    public void attachContext(Context base) {
        onPreAttach();
        onPostAttach();
        // A null base still runs both hooks but skips the AppManager attach.
        if (base != null) {
            AppManager.Companion.getInstance().attachBaseContext(app, base);
        }
    }

    public void initialize() {
        // The process name is read once and used for both the main-process test and
        // checkProcessName.
        ProcessInfo processInfo = ProcessInfo.instance;
        String processName = processInfo.getProcessName();
        boolean mainProcess = processInfo.isMainProcess(processName);
        // Installed before the component is built, so RxJava errors raised from this point on go
        // to this handler instead of RxJava's default.
        RxJavaPlugins.setErrorHandler(new StartupTask());

        // Registered during onCreate, before any activity exists, so the counts start from zero.
        ActivityCounter activityCounter = new ActivityCounter();
        this.app.registerActivityLifecycleCallbacks(activityCounter);
        this.appStatus = new ForegroundStatus(activityCounter);
        AppComponent.ModuleBuilder moduleBuilder = AppComponent.builder();
        AppStatus appStatus = this.appStatus;

        moduleBuilder.setModule(new AppModule(this, appStatus));
        // The component is stored in ConfigManager before AppManager.onCreate, so it is already
        // available when that call runs.
        AppProvider appComponent = moduleBuilder.build();
        ConfigManager configManager = ConfigManager.instance;
        configManager.setAppComponent(appComponent);
        // Only secondary processes reach checkProcessName, which is empty here, so mainProcess is
        // always false in that call.
        if (!mainProcess) {
            this.checkProcessName(processName, mainProcess);
        }

        AppManager.Companion.getInstance().onCreate(this.app);
    }

    public void checkProcessName(String processName, boolean isMainProcess) {
    }

    public void terminate() {
        AppManager.Companion.getInstance().onTerminate(this.app);
    }

    public void lowMemory() {
        AppManager.Companion.getInstance().onLowMemory(this.app);
    }

    public void trimMemory(int level) {
        AppManager.Companion.getInstance().onTrimMemory(this.app, level);
    }

    /**
     * App-wide activity counter. resumedCount rises on resume and falls on pause, so it equals the
     * number of activities currently resumed; createdCount is created minus destroyed.
     */
    public static final class ActivityCounter implements Application.ActivityLifecycleCallbacks {

        public int createdCount;

        public int resumedCount;

        public final int getResumedCount() {
            return this.resumedCount;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            ++this.createdCount;
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            ++this.resumedCount;
        }

        @Override
        public void onActivityPaused(Activity activity) {
            --this.resumedCount;
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            --this.createdCount;
            if (this.createdCount == 0) {
                System.currentTimeMillis();
            }
        }
    }

    public static final class ForegroundStatus implements AppStatus {

        public final ActivityCounter detector;

        public ForegroundStatus(ActivityCounter detector) {
            super();
            this.detector = detector;
        }

        @Override
        public boolean isActive() {
            // During a switch from A to B, A pauses first (count 1 to 0), then B resumes (0 to 1),
            // so this is briefly false in between.
            return this.detector.getResumedCount() > 0;
        }
    }
}
