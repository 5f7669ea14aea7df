/*
 * A process-wide singleton that stays inert until init supplies a context: before then, every
 * manifest reader returns its fallback, and the device id and version code are empty strings.
 * After init, each getter reads the package's meta-data afresh through meta, with no caching. It
 * also registers its ActivityTracker to follow the resumed activity, keeps an in-memory event log
 * in CoreTask and reads the boot time from the key-value store.
 */
package app.runtime;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The app's SDK facade: app identity and channel from the manifest's meta-data (APP_ID, APP_KEY,
 * CHANNEL, SDK_VERSION, AD_ENABLED, WELCOME_STYLE), and the core task that records events. It
 * answers once init has handed it the application.
 */
public final class SdkManager {
    public static final SdkManager INSTANCE = new SdkManager();
    public static final Companion Companion = new Companion();

    private Context context;
    private final CoreTask coreTask = new CoreTask();
    private final XyxConfig xyxConfig = new XyxConfig();

    private final ActivityTracker activityTracker = new ActivityTracker();

    /** When the app first started, as DDInitializer stored it (ms); 0 before it has. */
    public static io.reactivex.Single<Long> getBootTime() {
        // fromCallable defers the read until subscription, and blockingGet waits for the store
        // inside that callable, so the waiting happens on whatever scheduler the subscriber uses.
        return io.reactivex.Single.fromCallable(() -> app.cache.kv.KvLiteDb.instance()
                .getLong(app.cache.kv.KvLiteDb.buildKey("dae", "boot", "time"), 0L).blockingGet());
    }

    public ActivityTracker getActivityTracker() {
        return activityTracker;
    }

    public void init(Context context) {
        // An Application still attaching has no application context yet: it is its own.
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        // Only an Application can register lifecycle callbacks; with any other context, the
        // tracker stays empty and getCurrentActivity returns null.
        if (context instanceof android.app.Application) {
            ((android.app.Application) context).registerActivityLifecycleCallbacks(activityTracker);
        }
    }

    public boolean isInited() {
        return context != null;
    }

    public CoreTask getCoreTask() {
        return coreTask;
    }

    public XyxConfig getXyxConfig() {
        return xyxConfig;
    }

    public String getAppId() {
        return meta("APP_ID", "");
    }

    public String getAppKey() {
        return meta("APP_KEY", "");
    }

    public String getChannel() {
        return meta("CHANNEL", "");
    }

    public String getSdkVersion() {
        return meta("SDK_VERSION", "");
    }

    public String getSdkPlatform() {
        return "android";
    }

    public String getDeviceId() {
        return context == null ? "" : android.provider.Settings.Secure.getString(
                context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
    }

    public String getVersionCode() {
        if (context == null) return "";
        try {
            // versionCode is the int form, so 42 becomes "42"; the result is empty before init or
            // when the package cannot be found.
            return String.valueOf(context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Ads are on unless the manifest sets AD_ENABLED to false. */
    public boolean isAdEnabled() {
        // The value is compared as text: a manifest boolean false becomes "false" and turns ads
        // off. A missing key, true, or any other text such as "no" leaves ads on.
        return !"false".equals(meta("AD_ENABLED", "true"));
    }

    /** The "yy" channels, which the welcome flow also tests for. */
    public boolean isYyMode() {
        // Only the end of the channel is tested. Before init the channel is empty, so the result
        // is false.
        return getChannel().endsWith("yy");
    }

    /**
     * Values become text through String.valueOf, so an integer entry such as 3 comes back as "3".
     * A missing bundle, a missing key or an unknown package all give the fallback.
     */
    private String meta(String key, String fallback) {
        if (context == null) return fallback;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? fallback : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return fallback;
        }
    }

    public static final class Companion {
        public boolean isAdEnabled() {
            // Always answers for INSTANCE, never for another SdkManager.
            return INSTANCE.isAdEnabled();
        }
    }

    /** The online part of the vendor config; here only what the manifest gives. */
    public final class XyxConfig {
        /**
         * As an inner class, it reads through its owning SdkManager's meta, so the style is empty
         * until that manager is inited.
         */
        public String getWelcomeStyle() {
            return meta("WELCOME_STYLE", "");
        }
    }

    /** Records the events it is given, in memory. */
    public static final class CoreTask {
        /**
         * Synchronized so events can be recorded from any thread. getEvents hands out this same
         * list, so a caller iterating it must synchronize on it.
         */
        private final List<String> events = Collections.synchronizedList(new ArrayList<>());

        public void recordEvent(String event) {
            events.add(event);
        }

        public void recordWithParams(String event, Map<String, String> params) {
            // The params map is appended in its toString form, for example "open{from=push}"; a
            // null map adds nothing.
            events.add(event + (params == null ? "" : params.toString()));
        }

        public List<String> getEvents() {
            return events;
        }
    }

    /** The activity last resumed, until it is destroyed. */
    public static final class ActivityTracker implements android.app.Application.ActivityLifecycleCallbacks {
        /**
         * Weak so the tracker does not hold a finished activity in memory; it starts empty.
         */
        private java.lang.ref.WeakReference<android.app.Activity> current = new java.lang.ref.WeakReference<>(null);

        public android.app.Activity getCurrentActivity() {
            return current.get();
        }

        @Override
        public void onActivityResumed(android.app.Activity activity) {
            current = new java.lang.ref.WeakReference<>(activity);
        }

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {
            // Cleared only when the destroyed activity is the tracked one, so destroying a
            // background activity keeps the current one.
            if (current.get() == activity) current.clear();
        }

        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle state) {
        }

        @Override
        public void onActivityStarted(android.app.Activity activity) {
        }

        @Override
        public void onActivityPaused(android.app.Activity activity) {
        }

        @Override
        public void onActivityStopped(android.app.Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle state) {
        }
    }
}
