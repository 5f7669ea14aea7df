package com.jiwandroidpiz.chuctsalloy.vdg;

import android.content.Context;
import android.content.Intent;

import app.base.api.func.launch.AppFuncHandler;
import app.cache.kv.KvPreferences;
import app.event.third.ThirdPartyConfig;
import app.framework.core.base.common.lifecycle.delegate.AppManager;
import app.lifecycle.AppInitializer;
import app.lifecycle.BaseApplication;
import app.runtime.SdkManager;
import app.utils.MmkvStore;
import app.utils.SharedPrefsHolder;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$base;
import com.alibaba.android.arouter.routes.ARouter$$Group$$image_biz;
import com.alibaba.android.arouter.routes.ARouter$$Group$$log_biz;
import com.dn.vi.app.base.app.callback.IAppCallback;

/**
 * The Application the manifest names: its initializer sets up the stores and the router, then
 * builds the DI graph and hands the lifecycle to the module hooks.
 */
public class App extends BaseApplication {

    static {
        // Module hooks (IAppCallback) that AppManager hands the Application's lifecycle to.
        for (IAppCallback hook : new IAppCallback[] {}) {
            AppManager.Companion.getInstance().register(hook);
        }
    }

    @Override
    public AppInitializer createComponent() {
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
    };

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
        try {
            java.lang.reflect.Method afterInit =
                    Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static final class Startup extends AppInitializer implements ThirdPartyConfig {
        Startup(App app) {
            super(app);
        }

        @Override
        public void initialize() {
            MmkvStore.initStore(app);
            SharedPrefsHolder.initPreferences(app);
            SdkManager.INSTANCE.init(app);
            ARouter.init(app);
            registerRouteGroups();
            super.initialize();
            // Opened once the component is published, as PrefsInitializer reads the Application there.
            KvPreferences.INSTANCE.getPrefs();
        }

        /** The launch hooks; the main area's AppFuncDirector takes this place when it builds. */
        @Override
        public AppFuncHandler widgetTools() {
            return new AppFuncHandler() {
                @Override
                public int showWidgetToolsAppender(Context context, Intent intent) {
                    return 1;
                }

                @Override
                public int launchActivity(Context context, Intent intent) {
                    context.startActivity(new Intent().setClassName(context, "com.qq.v.wxh.MainActivity"));
                    return 0;
                }
            };
        }
    }
}
