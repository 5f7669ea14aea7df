package app.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the app's manifest meta-data.
 */
public final class AdRequest {

    private AdRequest() {
    }

    /** The meta-data value under key as text; "" when there is none. */
    public static String getMetaData(Context context, String key) {
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all.
            Object value = meta == null ? null : meta.get(key);
            // Values that are not strings come back as their String.valueOf text, so a meta-data
            // value of 123 gives "123".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            // Handled like a missing key: "".
            return "";
        }
    }
}
