/*
 * Routes Android application and activity lifecycle events to a UI-layer SdkManager and to six
 * optional module managers, each probed by class name so that absent modules stay null and are
 * skipped. dispatchAttachBaseContext has to run first, because it is the only caller of
 * initManagers; until it runs every manager field is null. dispatchApplicationCreate may then
 * register activity callbacks, and init stores the config and initializes the modules. The
 * callbacks forward events only after init and only for activities not matched by the asset
 * whitelist. All state lives in static fields shared by every caller.
 */
package app.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.brilavan.ad.common.ADManager;
import com.brilavan.extensions.ExtentionManager;
import com.brilavan.pay.manager.PayManager;
import com.brilavan.social.SocialManager;
import com.brilavan.tj.TJManager;
import com.brilavan.track.TrackManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import app.utils.AssetReader;
import app.utils.LogUtils;
import app.utils.MainProcessChecker;

import core.context.ContextInitializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkBridge {

    /**
     * Kept so that init can unregister the callbacks that dispatchApplicationCreate registered.
     */
    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    public static SdkBridgeConfig config;
    /**
     * Set before any module is initialized; the activity callbacks read it, so activity events
     * arriving before init are dropped rather than forwarded.
     */
    public static boolean isInited;

    public static boolean isInited() {
        return isInited;
    }

    /**
     * Filled in dispatchAttachBaseContext and used by init to unregister lifecycle callbacks; it
     * stays null if attach never ran.
     */
    public static Application application;
    public static ADManager adManager;
    public static TrackManager trackManager;
    public static TJManager tjManager;
    public static PayManager payManager;
    public static SocialManager socialManager;

    public static ExtentionManager extensionManager;

    /**
     * Class.forName throws ClassNotFoundException when a module class is absent, so the
     * getInstance call after it is skipped and the field keeps its previous value. Every dispatch
     * method checks for null before it touches a manager.
     */
    public static void initManagers() {
        // 未集成的模块保持为null
        try {
            Class.forName("com.brilavan.ad.common.ADManager");
            adManager = ADManager.getInstance();
        } catch (ClassNotFoundException e) {
        }

        try {
            Class.forName("com.brilavan.track.TrackManager");
            trackManager = TrackManager.getInstance();
        } catch (ClassNotFoundException e) {
        }

        try {
            Class.forName("com.brilavan.tj.TJManager");
            tjManager = TJManager.getInstance();
        } catch (ClassNotFoundException e) {
        }


        try {
            Class.forName("com.brilavan.pay.manager.PayManager");
            payManager = PayManager.getInstance();
        } catch (ClassNotFoundException e) {
        }

        try {
            Class.forName("com.brilavan.social.SocialManager");
            socialManager = SocialManager.getInstance();
        } catch (ClassNotFoundException e) {
        }

        try{
            Class.forName("com.brilavan.extensions.ExtentionManager");
            extensionManager = ExtentionManager.getInstance();
        }catch (ClassNotFoundException e){
        }

    }

    /**
     * 初始化ui层
     *
     * @param context 上下文
     */
    public static void init(Context context, SdkBridgeConfig c) {
        // Guard makes init run at most once; later calls are ignored even with a different
        // SdkBridgeConfig, so config keeps the first value.
        if (isInited) {
            return;
        }
        // c must be non-null, because isTrackEnabled is called on it below and isLifecycleEnabled
        // is called through config.
        config = c;
        isInited = true;
        // 友盟common层放在这里
        initUmengCommon(context);

        SdkManager.get().init();

        if (adManager != null) {
            adManager.init();
        }
        // Tracking is initialized only when the config enables it. payManager has no init step
        // here and only receives lifecycle dispatches.
        if (c.isTrackEnabled() && trackManager != null) {
            trackManager.init();
        }
        if (tjManager != null) {
            tjManager.init(context);
        }
        if (socialManager != null) {
            socialManager.init();
        }

        if(extensionManager!=null){
            extensionManager.init();
        }

        // dispatchApplicationCreate registers the callbacks while config is still null, which is
        // usually the case before init. This branch removes them again when the stored config
        // turns lifecycle dispatch off.
        if (!config.isLifecycleEnabled()) {
            if (lifecycleCallbacks != null) {
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
                }
            }
        }
    }

    public static void dispatchApplicationCreate(final Application app) {
        // UI层
        SdkManager.get().applicationOnCreate(app);
        if (adManager!=null) {
            adManager.applicationOnCreate(app);
        }

        // Same main-process gate as attach; StartStage mode goes from 0 at attach to 1 at
        // onCreate.
        if (MainProcessChecker.isMainProcess(app)) {
            StartStage.setMode(1);
            if (trackManager!=null) {
                trackManager.applicationOnCreate(app);
            }
            if (tjManager!=null) {
                tjManager.applicationOnCreate(app);
            }

        }
        if (payManager!=null) {
            payManager.applicationOnCreate(app);
        }

        if (extensionManager!=null){
            extensionManager.applicationOnCreate(app);
        }
        // Reduces to config == null || config.isLifecycleEnabled(); when onCreate runs before
        // init, config is null and the callbacks are registered.
        if (config == null || config != null && config.isLifecycleEnabled())
        {
            loadWhitelist(app);
            // Activity 生命周期
            app.registerActivityLifecycleCallbacks((lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle bundle) {
                    if (isInited()) {
                        SdkBridge.dispatchActivityCreate(activity);
                    }
                }

                // Started, stopped, save-state and destroyed events are received but not
                // forwarded.
                @Override
                public void onActivityStarted(Activity activity) {

                }

                @Override
                public void onActivityResumed(Activity activity) {
                    if (isInited()) {
                        SdkBridge.dispatchActivityResume(activity);
                    }
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    if (isInited()) {
                        SdkBridge.dispatchActivityPause(activity);
                    }

                }

                @Override
                public void onActivityStopped(Activity activity) {

                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

                }

                @Override
                public void onActivityDestroyed(Activity activity) {

                }
            }));
        }

    }

    /**
     * The order matters: the application field and context are set first, then initManagers fills
     * the manager fields that the calls after it check.
     */
    public static void dispatchAttachBaseContext(final Application application, final Context base) {
        SdkBridge.application = application;

        ContextInitializer.initContext(base);

        // UI层
        SdkManager.get().applicationAttachBaseContext(application, base);

        initManagers();

        if (adManager!=null) {
            adManager.applicationAttachBaseContext(application, base);
        }

        // Track and tj managers receive attach only in the main process, while ad, pay and
        // extension managers receive it in every process.
        if (MainProcessChecker.isMainProcess(application)) {
            StartStage.setMode(0);
            if (trackManager!=null) {
                trackManager.applicationAttachBaseContext(application, base);
            }
            if (tjManager!=null) {
                tjManager.applicationAttachBaseContext(application, base);
            }

        }
        if (payManager!=null) {
            payManager.applicationAttachBaseContext(application, base);
        }
        if (extensionManager!=null){
            // The extension manager receives only the Application, not the base context.
            extensionManager.applicationAttachBaseContext(application);
        }
    }

    /**
     * A null activity is ignored. Whitelisted activities return before any manager is called, and
     * no main-process check or tracking flag is applied here.
     */
    public static void dispatchActivityCreate(Activity activity) {
        if (activity != null) {

            if (!isActivityAllowed(activity.getLocalClassName())) {
                return;
            }

            // UI层
            SdkManager.get().activityOnCreate(activity);
            // ad
            if (adManager!=null) {
                adManager.activityOnCreate(activity);
            }
            // common
            if (trackManager!=null) {
                trackManager.activityOnCreate(activity);
            }
            if (tjManager!=null) {
                tjManager.activityOnCreate(activity);
            }
            if (payManager!=null) {
                payManager.activityOnCreate(activity);
            }

            if (socialManager!=null) {
                socialManager.activityOnCreate(activity);
            }

            if (extensionManager!=null){
                extensionManager.activityOnCreate(activity);
            }
        }

    }

    /**
     * Stays null until loadWhitelist finds a "list" key; while it is null, every activity is
     * allowed.
     */
    public static JSONArray activityWhitelist;


    public static void loadWhitelist(Context c) {
        // If the JSON cannot be parsed, or it has no "list" key, activityWhitelist keeps its
        // previous value.
        String str = AssetReader.readAsset("wb/actwhitelist.json", c);
        try {
            JSONObject json = new JSONObject(str);
            if (json.has("list")) {
                activityWhitelist = json.getJSONArray("list");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Matching ignores case and works in both directions. For example, name "ui.SplashActivity"
     * and entry "Splash" give "ui.splashactivity" containing "splash", so the result is false. An
     * empty name, a null list, empty entries and entries that throw JSONException all fall through
     * to true.
     */
    public static boolean isActivityAllowed(String name) {
        // 名单内的Activity返回false，不分发生命周期
        LogUtils.logInfo("aaasss","checkActivityName  name : "+name);

        if (!TextUtils.isEmpty(name)  && activityWhitelist != null) {

            for (int i = 0; i < activityWhitelist.length(); i++) {
                try {
                    name = name.toLowerCase();
                    String compare = activityWhitelist.getString(i).toLowerCase();
                    if (!TextUtils.isEmpty(compare)) {
                        if (name.contains(compare) || compare.contains(name)) {
                            LogUtils.logInfo("aaasss","checkActivityName  name : "+name);
                            return false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        LogUtils.logInfo("aaasss","checkActivityName  name : "+name);
        return true;
    }

    public static void dispatchActivityPause(Activity activity) {
        if (activity != null) {

            if (!isActivityAllowed(activity.getLocalClassName())) {
                return;
            }

            // UI层的
            SdkManager.get().activityOnPause(activity);
            // ad
            if (adManager!=null) {
                adManager.activityOnPause(activity);
            }
            // common
            if (trackManager!=null) {
                trackManager.activityOnPause(activity);
            }
            if (tjManager!=null) {
                tjManager.activityOnPause(activity);
            }

            if (payManager!=null) {
                payManager.activityOnPause(activity);
            }
            if (socialManager!=null) {
                socialManager.activityOnPause(activity);
            }

            if (extensionManager!=null){
                extensionManager.activityOnPause(activity);
            }

        }
    }

    public static void dispatchActivityResume(final Activity activity) {

        // Short-circuit evaluation keeps getLocalClassName from being called on a null activity.
        if (activity == null || !isActivityAllowed(activity.getLocalClassName())) {
            return;
        }

        // UI层
        SdkManager.get().activityOnResume(activity);
        // ad
        if (adManager!=null) {
            adManager.activityOnResume(activity);
        }
        // common
        if (trackManager!=null) {
            trackManager.activityOnResume(activity);
        }
        if (tjManager!=null) {
            tjManager.activityOnResume(activity);
        }
        if (payManager!=null) {
            payManager.activityOnResume(activity);
        }
        if (socialManager!=null) {
            socialManager.activityOnResume(activity);
        }
        if (extensionManager!=null){
            extensionManager.activityOnResume(activity);
        }
    }

    /**
     * Looks up a public initCommon(Context) method, creates an instance through the no-arg
     * constructor and invokes the method with base. A missing class or method is silently skipped,
     * while access, instantiation and invocation failures are printed and not rethrown.
     */
    public static void initUmengCommon(Context base) {
        try {
            Class cls = Class.forName("com.brilavan.tj.umeng.UMengCommonUtil");
            if (cls != null) {

                Method method = cls.getMethod("initCommon", new Class[]{Context.class});
                method.invoke(cls.newInstance(), base);
            }
        } catch (ClassNotFoundException e) {
            // 未集成友盟模块
        } catch (NoSuchMethodException e) {
            // 未集成友盟模块
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            // InvocationTargetException wraps any exception thrown inside initCommon, so such
            // failures do not reach the caller of init.
            e.printStackTrace();
        }

    }
}
