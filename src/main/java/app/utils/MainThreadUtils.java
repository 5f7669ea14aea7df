/*
 * Runs a task inline on the main looper; from any other thread it posts the task to HandlerUtils'
 * shared handler.
 */
package app.utils;

import android.os.Looper;

public class MainThreadUtils {

    public static void runOnMainThread(Runnable runnable) {
        boolean isMain = (Looper.myLooper() == Looper.getMainLooper());
        if (isMain) {
            runnable.run();
        } else {
            HandlerUtils.postToMainHandler(runnable);
        }
    }
}
