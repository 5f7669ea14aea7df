package app.lifecycle;

import android.app.Application;
import android.content.Context;

import app.di.module.AppProvider;
import com.google.gson.Gson;

/**
 * App-wide holder of the DI component that AppInitializer builds: the Application, its
 * initializer, the app context and the shared Gson. Callers reach it as a Kotlin object
 * (INSTANCE), a Java singleton (instance, getInstance()) or through its Companion.
 */
public final class ConfigManager {
    public static final ConfigManager instance = new ConfigManager();

    /**
     * The same object as instance.
     */
    public static final ConfigManager INSTANCE = instance;

    public static final Companion Companion = new Companion();

    /** The application context, set with the component. */
    public static Context context;

    public AppProvider appComponent;

    public final void setAppComponent(AppProvider appComponent) {
        this.appComponent = appComponent;
        // context is set only here, so context(), appContext() and the Companion's getters return
        // null until then.
        context = appComponent.getApplication();
    }

    public final AppProvider getAppComponent() {
        return appComponent;
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    public static Context context() {
        return context;
    }

    public static Context appContext() { return context; }

    public final Application getApplication() {
        // Throws NullPointerException if called before setAppComponent.
        return appComponent.getApplication();
    }

    /** The app's initializer (AppModule's baseApp). */
    public final AppInitializer getApp() {
        return appComponent.getBaseApp();
    }

    public final AppInitializer getInitializer() {
        return getApp();
    }

    /** The context the feed switches are read for. */
    public final Context getTabKey() {
        // Returns the application context itself.
        return context;
    }

    public final Gson getGson() {
        return appComponent.getGson();
    }

    public final Gson gson() {
        return getGson();
    }

    public static final class Companion {
        public final ConfigManager get() {
            return instance;
        }

        /** The Application, which hands out the shared Gson too. */
        public final BaseApplication getInstance() {
            // The cast throws ClassCastException unless the Application is a BaseApplication.
            return (BaseApplication) instance.getApplication();
        }

        public final Application getApplication() {
            return instance.getApplication();
        }

        public final Context getAppContext() {
            return context;
        }

        public final Context getContext() {
            return context;
        }
    }
}
