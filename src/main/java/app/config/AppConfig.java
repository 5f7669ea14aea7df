package app.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The vendor core's local settings, read once from the application's manifest meta-data:
 * "vigame.sdkMode" (load the native core library), "vigame.bcMode" (look up the buy channel) and
 * "vigame.companyIndex" (which company's agreement texts to show). All are off / 0 when absent.
 */
public final class AppConfig {
    private static final AppConfig SHARED = new AppConfig();

    private boolean sdkMode;
    private boolean bcMode;
    private int companyIndex;

    public static AppConfig shared() {
        return SHARED;
    }

    public void loadConfig(Application app) {
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // Without any meta-data the earlier values stay, which are off and 0 on a first load.
            if (meta == null) return;
            // A key that is missing or of another type gives the default given here.
            sdkMode = meta.getBoolean("vigame.sdkMode", false);
            bcMode = meta.getBoolean("vigame.bcMode", false);
            // Read as an integer, so a value written as text in the manifest gives 0.
            companyIndex = meta.getInt("vigame.companyIndex", 0);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    public boolean isSdkMode() {
        return sdkMode;
    }

    public boolean isBcMode() {
        return bcMode;
    }

    public int getCompanyIndex() {
        return companyIndex;
    }
}
