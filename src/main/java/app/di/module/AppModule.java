/*
 * Supplies the app-wide objects that the factories request: the two constructor arguments are
 * stored and returned as they are, while Gson, the main-thread Handler and the image request
 * object are created anew on each call. Context and Application both come from the same
 * baseApp.getApp() call.
 */
package app.di.module;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.imaging.request.ImageRequests;
import app.imaging.request.Images;
import app.lifecycle.AppInitializer;
import app.lifecycle.AppStatus;
import app.network.util.WorkerThread;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import common.json.config.GsonConfig;
import kotlin.jvm.internal.Intrinsics;

public final class AppModule {
    public final AppInitializer baseApp;
    public final AppStatus appStatus;


    public AppModule(AppInitializer baseApp, AppStatus appStatus) {
        // Both arguments are required; a null one throws NullPointerException naming the
        // parameter.
        Intrinsics.checkNotNullParameter(baseApp, "baseApp");
        Intrinsics.checkNotNullParameter(appStatus, "appStatus");

        this.baseApp = baseApp;
        this.appStatus = appStatus;
    }

    public final AppInitializer getBaseApp() {
        return this.baseApp;
    }

    /**
     * 注意: 告诉Dagger如何创建特定的实例时，必须通过方法的返回值告诉它
     */
    public final ImageRequests provideAppManager(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        ImageRequests glide = Images.forContext(app);
        Intrinsics.checkNotNullExpressionValue(glide, "GlideApp.with(app)");
        return glide;
    }

    public final Context getContext() {
        return this.baseApp.getApp();
    }

    public final AppStatus getAppStatus() {
        return this.appStatus;
    }

    public final Application getApplication() {
        return this.baseApp.getApp();
    }

    public final Gson provideGson() {
        // Starts from a default Gson and hands it to GsonConfig.configure before returning it.
        Gson gson = (new GsonBuilder()).create();
        GsonConfig.configure(gson);
        Intrinsics.checkNotNullExpressionValue(gson, "gson");
        return gson;
    }

    public final HandlerThread provideHandlerThread() {
        return WorkerThread.Companion.getThread();
    }

    public final Handler provideHandler() {
        // Bound to the main looper, so posted work runs on the UI thread whichever thread asks for
        // the Handler.
        return new Handler(Looper.getMainLooper());
    }
}
