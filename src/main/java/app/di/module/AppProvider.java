/*
 * Read-only access to the app-wide singletons; AppComponent backs each getter with a cached
 * provider.
 */
package app.di.module;

import android.app.Application;
import android.os.Handler;
import app.lifecycle.AppInitializer;
import app.lifecycle.AppStatus;
import com.google.gson.Gson;

public interface AppProvider {

    AppStatus getAppStatus();

    Application getApplication();

    AppInitializer getBaseApp();

    Gson getGson();

    Handler getHandler();

}
