package app.framework.core.base.util.process;

import android.app.Application;

/**
 * The name of this process, and whether it is the app's main one (an Android app's other
 * processes are named "package:suffix").
 */
public final class ProcessInfo {
    public static final ProcessInfo instance = new ProcessInfo();

    public String getProcessName() {
        // Application.getProcessName needs API level 28.
        return Application.getProcessName();
    }

    public boolean isMainProcess(String processName) {
        // A null name counts as not main. Example: "app" is main, "app:push" is not.
        return processName != null && !processName.contains(":");
    }
}
