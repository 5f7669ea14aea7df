/*
 * Reads app-wide facts through the application held by ConfigManager: the display label from the
 * package's label resource, and a dp-to-pixel conversion using the current display metrics. Both
 * methods fetch ConfigManager.INSTANCE.getApplication() on each call, so that application must be
 * set before either is used.
 */
package app.animation.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import app.lifecycle.ConfigManager;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public static final AppInfo INSTANCE = new AppInfo();

    public final String getAppName() {
        try {
            PackageManager packageManager = ConfigManager.INSTANCE.getApplication().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "AppMod.app.packageManager");
            PackageInfo packageInfo = packageManager.getPackageInfo(ConfigManager.INSTANCE.getApplication().getPackageName(), 0);
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag\u2026ppMod.app.packageName, 0)");
            // labelRes is the resource id of the manifest label; a label given as a literal string
            // has id 0, and getString(0) throws, which ends in the catch below.
            int labelRes = packageInfo.applicationInfo.labelRes;
            Resources resources = ConfigManager.INSTANCE.getApplication().getResources();
            String string = resources.getString(labelRes);
            Intrinsics.checkNotNullExpressionValue(string, "AppMod.app.resources.getString(labelRes)");
            return string;
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as a missing package or resource, yields an empty string instead
            // of an exception.
            return "";
        }
    }

    public final float dpToPx(float f) {
        Resources resources = ConfigManager.INSTANCE.getApplication().getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "resources");
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Intrinsics.checkExpressionValueIsNotNull(displayMetrics, "resources.displayMetrics");
        // Unit 1 is COMPLEX_UNIT_DIP, so the result is f times the display density; at density
        // 2.0, 8 dp gives 16.0 px.
        return TypedValue.applyDimension(1, f, displayMetrics);
    }
}
