package com.jiwandroidpiz.chuctsalloy.vdg;

import app.cache.kv.KvPreferences;
import app.framework.core.base.common.lifecycle.delegate.AppManager;
import app.lifecycle.AppInitializer;
import app.lifecycle.BaseApplication;
import app.utils.MmkvStore;
import app.utils.SharedPrefsHolder;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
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
        new com.alibaba.android.arouter.routes.ARouter$$Group$$base(),
        new com.alibaba.android.arouter.routes.ARouter$$Group$$image_biz(),
        new com.alibaba.android.arouter.routes.ARouter$$Group$$log_biz(),
    };

    static void registerRouteGroups() {
        for (IRouteGroup group : ROUTE_GROUPS) {
            ARouter.getInstance().addRouteGroup(group);
        }
    }

    static final class Startup extends AppInitializer {
        Startup(App app) {
            super(app);
        }

        @Override
        public void initialize() {
            MmkvStore.initStore(app);
            SharedPrefsHolder.initPreferences(app);
            ARouter.init(app);
            registerRouteGroups();
            super.initialize();
            // Opened once the component is published, as PrefsInitializer reads the Application there.
            KvPreferences.INSTANCE.getPrefs();
        }
    }
}
