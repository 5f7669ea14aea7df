package support.app.content;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    /** PackageManager.PERMISSION_GRANTED (0) when the app holds the permission. */
    public static int checkSelfPermission(Context context, String permission) {
        // Any other result, PERMISSION_DENIED (-1), means the app lacks it.
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
