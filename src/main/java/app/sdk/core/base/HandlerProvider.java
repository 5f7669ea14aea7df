package app.sdk.core.base;

import android.os.Handler;
import android.os.Looper;

public final class HandlerProvider {
    /**
     * Each call makes a new Handler; the work posted to it runs on the main thread.
     */
    public static Handler createMainHandler() {
        return new Handler(Looper.getMainLooper());
    }
}
