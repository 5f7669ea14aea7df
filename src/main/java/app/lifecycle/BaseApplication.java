/*
 * Abstract Application that hands its lifecycle callbacks to an AppInitializer that the subclass
 * supplies through createComponent, created lazily on the first getComponent call.
 */
package app.lifecycle;

import android.app.Application;
import android.content.Context;
import androidx.multidex.MultiDex;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Application 基类
 */
public abstract class BaseApplication extends Application {

    /**
     * LazyKt.lazy with only an initializer is synchronized; attachBaseContext is the first caller,
     * so createComponent runs before onCreate.
     */
    public final Lazy componentLazy = LazyKt.lazy(
            () -> createComponent());

    public abstract AppInitializer createComponent();

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed before getComponent, so classes loaded by createComponent can come
        // from secondary dex files.
        MultiDex.install(this);
        getComponent().attachContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getComponent().initialize();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        getComponent().lowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        getComponent().terminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        getComponent().trimMemory(level);
    }

    public Gson getGson() {
        return ConfigManager.instance.getGson();
    }

    public final AppInitializer getComponent() {
        return (AppInitializer) componentLazy.getValue();
    }
}
