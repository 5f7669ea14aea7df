/*
 * Builds an AppProvider from one AppModule: ModuleBuilder collects the module, build() passes it
 * to the constructor, and initialize wraps each factory in DoubleCheck so every value is created
 * on first request and then reused. The getters only read these cached providers, so each returns
 * the same instance for the life of the component. The factories hold the module and call back
 * into it lazily, on first use rather than at construction.
 */
package app.di.module;

import android.app.Application;
import android.os.Handler;

import app.lifecycle.AppInitializer;
import app.lifecycle.AppStatus;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppComponent implements AppProvider {
    public Provider<Application> applicationProvider;

    public Provider<AppInitializer> baseAppProvider;

    public Provider<Handler> handlerProvider;

    public Provider<AppStatus> appStatusProvider;

    public Provider<Gson> gsonProvider;

    public AppComponent(AppModule appModule) {

        initialize(appModule);

    }

    public static ModuleBuilder builder() {
        return new ModuleBuilder();
    }



    /**
     * Wrapping in DoubleCheck means a factory's get() runs only on the first request and its
     * result is cached, so Gson and the Handler are built once rather than on every getter call.
     */
    public final void initialize(final AppModule appModuleParam) {
        this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
        this.baseAppProvider = DoubleCheck.provider(BaseAppFactory.create(appModuleParam));
        DoubleCheck.provider(ContextFactory.create(appModuleParam));
        DoubleCheck.provider(HandlerThreadFactory.create(appModuleParam));
        this.handlerProvider = DoubleCheck.provider(HandlerFactory.create(appModuleParam));
        this.appStatusProvider = DoubleCheck.provider(AppStatusFactory.create(appModuleParam));
        this.gsonProvider = DoubleCheck.provider(GsonFactory.create(appModuleParam));
        DoubleCheck.provider(
                ApplicationRequestManagerFactory.create(
                        appModuleParam, this.applicationProvider));
}

    @Override
    public AppStatus getAppStatus() {
        return appStatusProvider.get();
    }


    @Override
    public Application getApplication() {
        return applicationProvider.get();
    }

    @Override
    public AppInitializer getBaseApp() {
        return baseAppProvider.get();
    }

    @Override
    public Gson getGson() {
        return gsonProvider.get();
    }

    @Override
    public Handler getHandler() {
        return handlerProvider.get();
    }

    /**
     * 建造者模式
     */
    public static final class ModuleBuilder {
        public AppModule appModule;

        public ModuleBuilder() {
        }

        /**
         * 建筑者构造实例对象的方法
         */
        public AppProvider build() {
            // Throws IllegalStateException when setModule was never called, so no component is
            // built without its module.
            Preconditions.checkBuilderRequirement(this.appModule, AppModule.class);
            return new AppComponent(appModule);
        }

        /**
         * 添加模块 {@link app.di.module.AppModule}
         */
        public ModuleBuilder setModule(AppModule appModule) {
            // Rejects null here with NullPointerException rather than failing later inside a
            // factory's get().
            Preconditions.checkNotNull(appModule);
            this.appModule = appModule;
            return this;
        }
    }
}
