/*
 * Names the SDK's preference files, all opened with mode 0, and can wipe every preference file
 * whose name contains "dpsdk".
 */
package com.bytedance.sdk.dp.proguard.core;

import android.content.Context;
import android.os.Build;

import com.bytedance.sdk.dp.proguard.utils.FileUtils;
import com.bytedance.sdk.dp.proguard.utils.SharedPrefs;

import java.io.File;

public class SharedPrefsStore {

    public static SharedPrefs getDefaultPrefs() {
        return SharedPrefs.get("DPSdkSp", 0);
    }


    public static SharedPrefs getTimeDiffPrefs() {
        return SharedPrefs.get("dpsdk_time_diff", 0);
    }


    public static SharedPrefs getTokenPrefs() {
        return SharedPrefs.get("DPSdk-token", 0);
    }


    public static SharedPrefs getPreloadPrefs() {
        return SharedPrefs.get("dpsdk_preload", 0);
    }


    public static SharedPrefs getSettingPrefs() {
        return SharedPrefs.get("dpsdk_setting_cfg", 0);
    }


    public static SharedPrefs getGuidePrefs() {
        return SharedPrefs.get("dpsdk_guide", 0);
    }

    public static SharedPrefs getRomPrefs() {
        return SharedPrefs.get("dpsdk_rom", 0);
    }

    public static void clearLegacyPrefs() {
        try {
            Context context = ContextHolder.getContext();
            File prefsDir;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // From API 24 the data directory is read directly. Older versions start from the
                // database path data/databases/1 and climb two levels up to the data directory.
                prefsDir = new File(context.getDataDir(), "shared_prefs");
            } else {
                final File dbDir = context.getDatabasePath("1");
                prefsDir = new File(dbDir.getParentFile().getParentFile(), "shared_prefs");
            }
            // If the directory cannot be listed, files is null and the loop throws; the outer
            // catch turns that into a silent no-op.
            File[] files = prefsDir.listFiles();
            for (final File file : files) {
                try {
                    // The match ignores case, so the "DPSdkSp" and "DPSdk-token" files are removed
                    // along with dpsdk_time_diff and the rest. The try around each file keeps one
                    // failure from stopping the others.
                    if (file.getName().toLowerCase().contains("dpsdk")) {
                        if (file.exists() && file.isFile()) {
                            deletePrefsFile(context, file);
                        }
                    }
                } catch (Throwable ignore) {
                }
            }
        } catch (Throwable ignore) {
        }
    }

    private static void deletePrefsFile(Context context, File file) {
        if (file == null || context == null) {
            return;
        }
        try {
            // The preference name is the file name without ".xml", so "dpsdk_guide.xml" becomes
            // "dpsdk_guide".
            String prefsName = file.getName().replace(".xml", "");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                context.deleteSharedPreferences(prefsName);
            } else {
                context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().clear().apply();
                FileUtils.delete(file);
            }
        } catch (Throwable ignore) {
        }
    }

}
