package app.utils;

import android.app.Application;
import android.content.Context;

import app.framework.core.base.util.process.ProcessInfo;

/** Whether this is the app's main process (not a "package:suffix" one). */
public final class MainProcessChecker {
    public static boolean isMainProcess(Context context) {
        // Application.getProcessName exists only from API 28 on.
        return ProcessInfo.instance.isMainProcess(Application.getProcessName());
    }
}
