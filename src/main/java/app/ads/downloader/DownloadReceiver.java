/*
 * Listens for system download-manager broadcasts and hands finished downloads to DownloadHelper.
 * The receiver registers itself at most once, on the application context. onReceive filters by
 * action and reads the download id extra. For a completed download it queries the download's
 * record from DownloadHelper and passes the id and the record to onDownloadComplete. A
 * notification click is only logged.
 */
package app.ads.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.concurrent.atomic.AtomicBoolean;

import com.base.common.lib.util.log.VLog;

public final class DownloadReceiver  extends BroadcastReceiver  {

    /**
     * Holds the application context rather than the caller's, so the registration is not tied to
     * an activity's lifetime.
     */
    public final Context appContext;

    /**
     * Starts false and is set true by the first register call.
     */
    public final AtomicBoolean registered;

    public DownloadReceiver(Context context) {
        appContext = context.getApplicationContext();
        registered = new AtomicBoolean(false);
    }

    public final void register() {
        // compareAndSet succeeds only for the first caller, so repeated or concurrent calls return
        // without registering the receiver a second time.
        if (!registered.compareAndSet(false, true)) {
            return;
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        filter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        appContext.registerReceiver(this, filter);
    }


    public final VLog.TagLogger getLogger() {
        // Builds a new logger scoped to the "ad:api" tag on each call.
        VLog.TagLogger logger = VLog.scoped("ad:api");
        return logger;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        // hash codes of the notification-clicked and download-complete actions
        int hashCode = action.hashCode();

        // The hash comparison is only a quick pre-check; equals then confirms the action, so an
        // unrelated action falls through and nothing happens.
        if (hashCode != -1828181659) {
            if (hashCode == 1248865515 && action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // A missing extra yields -1, and the check below rejects both -1 and 0, so an
                // intent without a usable id is ignored.
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (downloadId > 0) {
                    getLogger().info("download completed. " + downloadId);
                    DownloadHelper helper = DownloadHelper.INSTANCE;
                    // The record is queried first, so the completion callback receives the
                    // download's stored details along with its id.
                    helper.onDownloadComplete(downloadId, helper.queryDownload(downloadId));
                    return;
                }
                return;
            }
        } else if (action.equals(DownloadManager.ACTION_NOTIFICATION_CLICKED)) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (downloadId > 0) {
                // A click does nothing beyond this debug log.
                getLogger().debug("download notification clicked. " + downloadId);
                return;
            }
            return;
        }
    }
}
