/*
 * Detects when the app returns from the background and, after an absence longer than 20 seconds,
 * shows an ad dialog on the resumed screen. Lifecycle callbacks share two fields:
 * onActivityStopped sets isBackRunning when the app is no longer in the foreground and stamps
 * backgroundedAt. onActivityResumed then compares the elapsed time against the threshold, shows
 * the dialog through an AdDialogFactory, and clears the flag. One shared instance is created
 * lazily on first access, and AdStatusListener reports the ad's show and click events to the event
 * hub.
 */
package app.awake;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ad.ResultCallback;
import app.feature.ad.core.manager.event.data.AdStatus;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import app.device.process.ProcessHelper;
import app.runtime.EventAgentHub;
import app.splash.dialog.AdDialogFactory;
import com.tools.lib.log.ProcessLog;
import app.ui.base.Navigator;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AwakeManager implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion(null);
    /**
     * Holds no AwakeManager until the first getValue call, which runs the INSTANCE initializer
     * once and returns the same object afterwards.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(INSTANCE.INSTANCE);
    /**
     * True from a stop that found the app out of the foreground until the next resume of any
     * activity.
     */
    public boolean isBackRunning;
    /**
     * Wall-clock milliseconds of the last recorded stop; stays 0 until the first stop, but
     * isBackRunning is false then, so no dialog can follow.
     */
    public long backgroundedAt;

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * Every accessor reaches the same lazily created object through instanceLazy.
         */
        public final AwakeManager resolveInstance() {
            Lazy lazy = AwakeManager.getInstanceLazy();
            Companion companion = AwakeManager.Companion;
            return (AwakeManager) lazy.getValue();
        }

        public final AwakeManager getInstance() {
            return resolveInstance();
        }
    }

    // Reports show and click events of the awaken ad.
    public static final class AdStatusListener<T> implements ResultCallback<AdStatus> {
        public static final AdStatusListener INSTANCE = new AdStatusListener();

        public AdStatusListener() {
        }

        @Override
        public final void onAdStatus(AdStatus adStatus) {
            Intrinsics.checkNotNullParameter(adStatus, "adStatus");
            ProcessLog.Companion.d("AwakeManager", "showLandingBeforeAd adStatus:" + adStatus);
            // Statuses other than these two are only logged.
            switch (adStatus) {
                case SHOW_SUCCESS:
                    EventAgentHub.instance.onEvent("A_resume_ad_show");
                    break;
                case CLICK:
                    EventAgentHub.instance.onEvent("A_resume_ad_click");
                    break;
            }
        }
    }

    // Initializer used by the lazy singleton holder.
    public static final class INSTANCE extends Lambda<AwakeManager> implements Function0<AwakeManager> {
        public static final INSTANCE INSTANCE = new INSTANCE();

        public INSTANCE() {
            super(0);
        }

        @Override
        public final AwakeManager invoke() {
            return new AwakeManager();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ProcessLog.Companion.d("AwakeManager", "onActivityResumed: isBackRunning:" + this.isBackRunning + " time:" + getBackgroundElapsedMillis());
        // All four conditions must hold. For example, stopped at 100000 and resumed at 125000
        // gives 25000 > 20000, so the dialog shows, provided the activity is both a
        // FragmentActivity and a Navigator.
        if (this.isBackRunning && isAwakeTimeout() && (activity instanceof FragmentActivity) && (activity instanceof Navigator)) {
            showAwakeDialog((FragmentActivity) activity);
        }
        // Cleared even when no dialog was shown, so a later resume without a new background stop
        // never triggers it.
        this.isBackRunning = false;
    }

    public final boolean isAwakeTimeout() {
        // Strictly greater, so an absence of exactly 20000 ms shows nothing.
        return getBackgroundElapsedMillis() > getAwakeThresholdMillis();
    }

    public final long getBackgroundElapsedMillis() {
        // Measured with System.currentTimeMillis, so the result follows the device wall clock.
        return System.currentTimeMillis() - this.backgroundedAt;
    }

    public final long getAwakeThresholdMillis() {
        return 20000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Keeps the first background timestamp when further activities stop while already
        // backgrounded, so the elapsed time counts from the first stop.
        if (this.isBackRunning) {
            return;
        }
        // Switching between the app's own activities leaves the app in the foreground, so the flag
        // stays false; the timestamp is still overwritten.
        this.isBackRunning = !ProcessHelper.INSTANCE.isAppInForeground();
        this.backgroundedAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    public final void showAwakeDialog(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ProcessLog.Companion.d("AwakeManager", "backToFrontTask: 进程从后台切换到前台");
        // The listener passed here receives the dialog's ad status changes for the "game_awaken"
        // placement.
        AdDialogFactory adDialog = AdDialogFactory.Companion.newInstance("game_awaken", AdStatusListener.INSTANCE);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "activity.supportFragmentManager");
        // The dialog is shown with its fragment tag first, and start is called on the object that
        // show returns.
        adDialog.show(supportFragmentManager, "AdDialogFragment#game_awaken").start();
    }
}
