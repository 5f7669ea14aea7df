/*
 * Contract for hooks into Application lifecycle events (attach, create, terminate, low memory,
 * trim memory), each given the Application, plus an integer priority whose use is left to callers.
 */
package com.dn.vi.app.base.app.callback;

import android.app.Application;
import android.content.Context;

public interface IAppCallback {

    void attachBaseContext(Application application, Context base);

    void onCreate(Application application);

    int getPriority();

    void onTerminate(Application application);

    void onLowMemory(Application application);

    void onTrimMemory(Application application, int level);

}
