package com.jiwandroidpiz.chuctsalloy.vdg;

import android.content.Context;

import androidx.work.Configuration;

import app.base.api.func.launch.AppFuncHandler;
import app.home.AppFuncDirector;
import app.awake.AwakeManager;
import app.ads.screen.ScreenAdReceiver;
import app.cache.kv.KvPreferences;
import app.core.kv.KvLite;
import app.analytics2.LogTracker;
import app.event.third.ThirdPartyConfig;
import app.feature.common.event.state.LifecycleHub;
import app.runtime.EventAgentHub;
import app.sdk.bridge.SdkBridge;
import app.sdk.api.SdkRegistry;
import platform.adapter.SdkAdapter;
import app.framework.core.base.common.lifecycle.delegate.AppManager;
import app.lifecycle.AppInitializer;
import app.lifecycle.BaseApplication;
import app.network.work.NetworkUpdater;
import app.runtime.SdkManager;
import app.utils.MmkvStore;
import app.utils.SharedPrefsHolder;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ad_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$ad_biz_xyx;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analysegdt;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analysett;
import com.alibaba.android.arouter.routes.ARouter$$Group$$analyseum;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$phrase;
import com.alibaba.android.arouter.routes.ARouter$$Group$$lottery;
import com.alibaba.android.arouter.routes.ARouter$$Group$$libcommon;
import com.alibaba.android.arouter.routes.ARouter$$Group$$app;
import com.alibaba.android.arouter.routes.ARouter$$Group$$wallpaper;
import com.alibaba.android.arouter.routes.ARouter$$Group$$photo;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cornucopia;
import com.alibaba.android.arouter.routes.ARouter$$Group$$base;
import com.alibaba.android.arouter.routes.ARouter$$Group$$image_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$log_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$mine;
import com.alibaba.android.arouter.routes.ARouter$$Group$$h5;
import com.alibaba.android.arouter.routes.ARouter$$Group$$pipe;
import com.alibaba.android.arouter.routes.ARouter$$Group$$magic;
import com.alibaba.android.arouter.routes.ARouter$$Group$$cleanup;
import com.alibaba.android.arouter.routes.ARouter$$Group$$export;
import com.alibaba.android.arouter.routes.ARouter$$Group$$extsrv;
import com.alibaba.android.arouter.routes.ARouter$$Group$$kls;
import com.alibaba.android.arouter.routes.ARouter$$Group$$quavilor;
import com.alibaba.android.arouter.routes.ARouter$$Group$$kuaishouv;
import com.alibaba.android.arouter.routes.ARouter$$Group$$vest_cleanup;
import app.news.category.tab.CateTabFragment;
import app.news.category.tab.FeatureFlags;
import app.newsfeed.tab.FragmentRouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$change;
import com.alibaba.android.arouter.routes.ARouter$$Group$$toutiaonews;
import com.dn.vi.app.base.app.callback.IAppCallback;
import com.qq.h.boot.DDInitializer;

/**
 * The Application the manifest names: its initializer sets up the stores and the router, then
 * builds the DI graph and hands the lifecycle to the module hooks.
 */
public class App extends BaseApplication implements Configuration.Provider {

    static {
        // Module hooks (IAppCallback) that AppManager hands the Application's lifecycle to.
        for (IAppCallback hook : new IAppCallback[] {new DDInitializer()}) {
            // Runs when the class loads, before any App instance exists, so the hooks are
            // registered before the first lifecycle call.
            AppManager.Companion.getInstance().register(hook);
        }
    }

    /** WorkManager starts on first use with the default configuration (the reachability worker). */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // No custom worker factory or executors: workers run with WorkManager's defaults.
        return new Configuration.Builder().build();
    }

    @Override
    public AppInitializer createComponent() {
        // Holds this App; the base application drives its steps.
        return new Startup(this);
    }

    /**
     * The ARouter route groups in the build, one entry each (new ARouter$$Group$$name()): the
     * generated index that would list them is missing, and ARouter can't scan this host's dex.
     */
    static final IRouteGroup[] ROUTE_GROUPS = {
        new ARouter$$Group$$arouter(),
        new ARouter$$Group$$image_biz(),
        new ARouter$$Group$$log_biz(),
        new ARouter$$Group$$base(),
        new ARouter$$Group$$app(),
        new ARouter$$Group$$analyseum(),
        new ARouter$$Group$$analysegdt(),
        new ARouter$$Group$$analysett(),
        new ARouter$$Group$$cornucopia(),
        new ARouter$$Group$$photo(),
        new ARouter$$Group$$wallpaper(),
        new ARouter$$Group$$libcommon(),
        new ARouter$$Group$$lottery(),
        new ARouter$$Group$$phrase(),
        new ARouter$$Group$$mine(),
        new ARouter$$Group$$h5(),
        new ARouter$$Group$$pipe(),
        new ARouter$$Group$$magic(),
        new ARouter$$Group$$cleanup(),
        new ARouter$$Group$$extsrv(),
        new ARouter$$Group$$kls(),
        new ARouter$$Group$$quavilor(),
        new com.tz.gg.pipe.web.WebDialogRoutes.Dialog(),
        new com.tz.gg.pipe.web.WebDialogRoutes.Open(),
        new ARouter$$Group$$change(),
        new ARouter$$Group$$kuaishouv(),
        new ARouter$$Group$$vest_cleanup(),
        new ARouter$$Group$$toutiaonews(),
        new ARouter$$Group$$ad_biz(),
        new ARouter$$Group$$ad_biz_xyx(),
        new ARouter$$Group$$export(),
    };

    /** The analytics providers (IProvider): ARouter makes each, and runs its init, on first navigation. */
    static final String[] ANALYTICS_ROUTES = {"/analyseum/umeng", "/analysegdt/gdt", "/analysett/toutiao"};

    /**
     * Needs ARouter.init first. It must finish before any navigation, as route lookups only see
     * groups added here.
     */
    static void registerRouteGroups() {
        ARouter router = ARouter.getInstance();
        for (IRouteGroup group : ROUTE_GROUPS) {
            router.addRouteGroup(group);
        }
        // ARouter.init ran afterInit (which fetches the interceptor service through the router)
        // before any group was known; it runs again now that ARouter's own group is registered.
        // ARouter's own services (interceptors, autowiring); then the step of its init that looks
        // them up, which found nothing while no index was there.
        router.addRouteGroup(new ARouter$$Group$$arouter());
        // Reaches into ARouter's internal class by name; if that class or method changes, startup
        // fails here at once instead of running without interceptors.
        try {
            java.lang.reflect.Method afterInit =
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            // Thrown out of initialize, so the app stops starting rather than run with a
            // half-set-up router.
            throw new IllegalStateException(e);
        }
    }

    static final class Startup extends AppInitializer implements ThirdPartyConfig {
        Startup(App app) {
            super(app);
        }

        /** The app's identity (key, channel, device id) is read by the hooks' attach step. */
        @Override
        public void onPreAttach() {
            // Runs before attach, since the hooks' attach step reads this identity.
            SdkManager.INSTANCE.init(app);
        }

        /** The vendor SDK's modules get the base context before the app's own hooks. */
        @Override
        public void attachContext(Context base) {
            // The vendor modules see the base context before super hands it to the app's hooks.
            SdkBridge.dispatchAttachBaseContext(app, base);
            super.attachContext(base);
        }

        @Override
        public void initialize() {
            // Storage is set up before the router, the hooks and the providers started below.
            MmkvStore.initStore(app);
            SharedPrefsHolder.initPreferences(app);
            KvLite.INSTANCE.init(app);
            // The router must be initialized before its groups are added and afterInit is run
            // again.
            ARouter.init(app);
            registerRouteGroups();
            // The foreground state the analytics parameters report, and the agents events go to.
            app.registerActivityLifecycleCallbacks(LifecycleHub.INSTANCE);
            // Added before super.initialize, so events sent from the hooks' startup reach it.
            EventAgentHub.instance.addAgent(new LogTracker());
            super.initialize();
            // The vendor SDK's modules: created with the Application, then started by the AppSdk
            // adapter (lifecycle dispatch and tracking on).
            SdkBridge.dispatchApplicationCreate(app);
            // The vendor core SDK as the app's AppSdk.
            SdkAdapter sdk = new SdkAdapter();
            // The SDK is initialized only when registration returns true.
            if (SdkRegistry.instance.registerSdk(sdk)) {
                sdk.init(app);
            }
            // The resume ("awaken") ad after a stay in the background.
            app.registerActivityLifecycleCallbacks(AwakeManager.Companion.getInstance());
            // Started once the component is published: their init reads the Application there.
            for (String route : ANALYTICS_ROUTES) {
                // Navigating a provider route only creates and initializes it; the returned
                // instance is dropped.
                ARouter.getInstance().build(route).navigation();
            }
            // Opened once the component is published, as PrefsInitializer reads the Application there.
            KvPreferences.INSTANCE.getPrefs();
            // The network reachability worker, which re-queues itself after each check.
            NetworkUpdater.scheduleUpdate(0);
            // The lock-screen receiver and its managers: nothing else registers them.
            new ScreenAdReceiver(app).register();
            // The news tab's feed: the category screen (news categories when inside a tab).
            FragmentRouter.INSTANCE.setFragmentFactory((type, route) -> CateTabFragment.Companion.newInstance(
                    route.getConfig(), route.isCacheEnabled(), FeatureFlags.INSTANCE.isSimpleMode(), type == 1));
        }

        /** The launch hooks: the main area's widget prompt and main-screen launch. */
        @Override
        public AppFuncHandler widgetTools() {
            // A new director on every call.
            return new AppFuncDirector();
        }
    }
}
