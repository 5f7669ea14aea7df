/*
 * Keeps one Handler from HandlerProvider.createMainHandler in a nested holder class, so it is
 * created on first use. Helpers post immediate or delayed tasks to it.
 */
package app.utils;

import android.os.Handler;

import app.sdk.core.base.HandlerProvider;

public class HandlerUtils {

    public static class HandlerHolder {

        public static final Handler handler = HandlerProvider.createMainHandler();

        public static Handler getHandler() {
            return handler;
        }
    }

    public static Handler getMainHandler() {
        return HandlerHolder.getHandler();
    }

    public static void postToMainHandler(Runnable runnable) {
        HandlerHolder.getHandler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        HandlerHolder.getHandler().postDelayed(runnable, delay);
    }

}
