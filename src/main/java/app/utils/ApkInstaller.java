/*
 * Opens the system installer for an APK through an ACTION_VIEW intent with the package-archive
 * MIME type, and does nothing for a null file. On Android 7.0 and later the file is passed as a
 * content URI from the FileProvider authority "<package name>.fileprovider" with a read grant;
 * earlier versions pass a plain file URI.
 */
package app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import java.io.File;

import androidx.core.content.FileProvider;

public class ApkInstaller {

    /**
     * 安装 APK
     *
     * @param context 上下文
     * @param apkFile 安装包文件
     */
    public static void installApk(Context context, File apkFile) {
        if (apkFile == null) {
            return;
        }

        Intent installIntent;
        Uri apkUri;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 7.0及以上版本
            installIntent = new Intent(Intent.ACTION_VIEW);
            installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
        } else {
            // 7.0以下版本
            installIntent = new Intent(Intent.ACTION_VIEW);
            apkUri = Uri.fromFile(apkFile);
        }

        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        // Needed to start an activity from a context that may not be an Activity.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(installIntent);
    }
}
