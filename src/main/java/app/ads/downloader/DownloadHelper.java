/*
 * Wraps the system DownloadManager for APK files. download queues a request and returns the
 * manager's id, and queryDownload turns that id back into the local file once the manager reports
 * success. onDownloadComplete opens the package installer on that file through a FileProvider URI.
 * All three use the application context from AppContextProvider, so they need no caller's context.
 */
package app.ads.downloader;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import app.ads.screen.AppContextProvider;
import androidx.core.content.FileProvider;

/**
 * APK downloads through the system DownloadManager: DownloaderService starts them, DownloadReceiver
 * hands each completed one back, and its installer is opened.
 */
public final class DownloadHelper {
    public static final DownloadHelper INSTANCE = new DownloadHelper();

    static final String APK_MIME = "application/vnd.android.package-archive";

    private DownloadHelper() {
    }

    private DownloadManager manager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    /** Queues the file at url into the app's external Download folder; returns its id, or -1. */
    public long download(String url) {
        if (url == null || url.isEmpty()) {
            return -1;
        }
        Context context = AppContextProvider.getAppContext();
        Uri uri = Uri.parse(url);
        // A URL ending in a file name keeps that name, so a path ending in game.apk is saved as
        // game.apk. A URL with no path falls back to download.apk.
        String name = uri.getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "download.apk";
        }
        // The file lands under that name in the app's own external Download folder, which is where
        // queryDownload's local URI later points.
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(name)
                .setMimeType(APK_MIME)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, name);
        return manager(context).enqueue(request);
    }

    /** The local file of a download that succeeded, else null. */
    public File queryDownload(long downloadId) {
        Cursor cursor = manager(AppContextProvider.getAppContext())
                .query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            return null;
        }
        try {
            // A missing row and any status other than successful, such as pending, running or
            // failed, both give null.
            if (!cursor.moveToFirst() || cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                    != DownloadManager.STATUS_SUCCESSFUL) {
                return null;
            }
            String localUri = cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI));
            // The local URI is a file URI, so its path part is the file-system path.
            return localUri == null ? null : new File(Uri.parse(localUri).getPath());
        } finally {
            cursor.close();
        }
    }

    /** Opens the installer for a downloaded APK; a failed or deleted download is left alone. */
    public void onDownloadComplete(long downloadId, File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Context context = AppContextProvider.getAppContext();
        // The authority must match the app's declared FileProvider, and the file must sit under
        // one of its shared paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME);
        // NEW_TASK is needed because the activity is started from an application context. The read
        // grant lets the installer open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
