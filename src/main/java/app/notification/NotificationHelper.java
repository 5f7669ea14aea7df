/*
 * Posts and updates download-style status notifications, each keyed by a caller string. show
 * hashes the key to an int notification id, records it in notificationIds, builds either a plain
 * builder or a custom-layout builder, and posts the result. updateTitle, updateProgress,
 * updateIcon and finishDownload then change the one shared builder (and remoteViews when present)
 * and repost under the id looked up for their key. A tap sends a broadcast to
 * NotificationClickReceiver carrying type, id and url extras. finishDownload stores the finished
 * File so getFile can return it by key.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.qq.hbd.jl.NotificationClickReceiver;

import java.io.File;
import java.util.HashMap;

import androidx.core.app.NotificationCompat;

import app.sdk.core.common.R;

public class NotificationHelper {

    /**
     * Created lazily by getInstance and holds the Context given on the first call.
     */
    public static NotificationHelper instance;
    public NotificationManager notificationManager;
    /**
     * Maps each caller key to the int id posted to NotificationManager. The update methods unbox
     * this entry, so a key never passed to show throws NullPointerException there.
     */
    public HashMap<String, Integer> notificationIds;
    public Context context;
    /**
     * Set only by buildProgressNotification and never reset in this class. Once a progress
     * notification has been built, every update method edits these views instead of the builder's
     * text.
     */
    public RemoteViews remoteViews;
    public Notification notification;
    /**
     * One builder serves all keys: update methods always rebuild from the last builder show
     * produced, whatever key they get, and the key only picks the notification id.
     */
    public NotificationCompat.Builder builder;
    public int defaultIcon = R.drawable.app_icon;
    public HashMap<String, File> downloadedFiles;
    public NotificationHelper(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        this.notificationIds = new HashMap<String, Integer>();
        this.downloadedFiles = new HashMap<String, File>();
    }

    /**
     * Not synchronized; later Context arguments are ignored once the instance exists.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    /**
     * A null or empty id posts nothing. When largeIconResource is 2, the custom progress layout is
     * built. When it is 3, the existing builder is reused, and it must already exist or build
     * throws NullPointerException. Any other value builds a plain notification. Both builds use
     * the app icon as the icon and pass smallIconResource on as the click's type extra.
     */
    public void show(String title, String text, String id, int smallIconResource, int largeIconResource) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        int nid = idFor(id);
        notificationIds.put(id, nid);
        // 2 selects the custom progress layout; 3 keeps the current builder
        if (largeIconResource == 2) {
            builder = buildProgressNotification(context, nid, title, text, id, defaultIcon, smallIconResource);
        } else if (largeIconResource != 3) {
            builder = buildNotification(context, nid, title, text, id, defaultIcon, smallIconResource);
        }
        notification = builder.build();
        // Removes any notification already shown under nid before posting the new one.
        cancel(nid);
        notificationManager.notify(nid, notification);

    }

    /**
     * Builds a plain notification whose tap broadcasts notification_clicked with type, id and url.
     * On Android O and later it first registers a silent, vibration-free channel named after the
     * title. That channel's id is the notification id, so each notification gets its own channel.
     */
    public final NotificationCompat.Builder buildNotification(Context context, int id, String title, String
            text, String url, int icon, int ntype) {
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", ntype);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        // The request code is the notification id, so each id has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras when that id is reissued.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance 1 is NotificationManager.IMPORTANCE_MIN.
            NotificationChannel mChannel = new NotificationChannel(String.valueOf(id), title, 1);
            mChannel.setDescription(text);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, String.valueOf(id));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setSmallIcon(icon);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon));
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setColor(0xffffffff);
        mBuilder.setDefaults(8);
        mBuilder.setPriority(1);
        mBuilder.setOnlyAlertOnce(true);
        // Auto-cancel removes it on tap, while ongoing keeps it from being swiped away.
        mBuilder.setAutoCancel(true);
        mBuilder.setOngoing(true);
        return mBuilder;
    }

    /**
     * Cancels the key's notification and drops its stored file. The key must be in
     * notificationIds, because its Integer is unboxed.
     */
    public void cancel(String id){
        if (notificationManager != null) {
            int nid = notificationIds.get(id);
            notificationManager.cancel(nid);
            notificationIds.remove(nid);
            downloadedFiles.remove(id);
        }
    }
    /**
     * A custom-layout notification gets the title in the layout's title view, and a plain one gets
     * it through the builder. Either way the whole notification is rebuilt and reposted.
     */
    public void updateTitle(String title, String id) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setTextViewText(R.id.notification_style_title, title);
            } else {
                builder.setContentTitle(title);
            }
            int nid = notificationIds.get(id);
            notificationManager.notify(nid, builder.build());
        }
    }

    public void cancel(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
            notificationIds.remove(id);
        }
    }

    /**
     * progress is a percentage out of 100. For a plain notification, 45 shows the text "45%" and a
     * bar at 45/100, while 100 or more shows the download-complete text instead. In the custom
     * layout the subtitle is hidden and the bar shown in its place.
     */
    public void updateProgress(int progress, String id) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.notification_style_bar, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.notification_style_subtitle, View.GONE);
                remoteViews.setProgressBar(R.id.notification_style_bar, 100, progress, false);
            } else {
                builder.setContentText(progress + "%");
                builder.setProgress(100, progress, false);
                if (progress >= 100) {
                    builder.setContentText("下载完成");
                }
            }
            int nid = notificationIds.get(id);
            notificationManager.notify(nid, builder.build());
        }
    }

    /**
     * Uses the same click intent and channel setup as buildNotification. The content comes from
     * the notification_style layout, filled with icon, title and subtitle and used for both
     * collapsed and expanded views. The layout is kept in remoteViews for later updates. Unlike
     * the plain builder, this one does not auto-cancel.
     */
    public final NotificationCompat.Builder buildProgressNotification(Context context, int id, String title, String text, String id1, int smallIconResource, int type) {
        remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification_style);
        remoteViews.setImageViewResource(R.id.notification_style_icon, smallIconResource);
        remoteViews.setTextViewText(R.id.notification_style_title, title);
        remoteViews.setTextViewText(R.id.notification_style_subtitle, text);
        Intent intent = new Intent(context, NotificationClickReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        intent.putExtra("url", id1);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(String.valueOf(id), title, 1);
            mChannel.setDescription(text);
            mChannel.enableVibration(false);
            mChannel.setSound(null, null);
            mChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, String.valueOf(id));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setSmallIcon(smallIconResource);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setChannelId(String.valueOf(id));
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), smallIconResource));
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setColor(0xffffffff);
        mBuilder.setCustomContentView(remoteViews);
        mBuilder.setCustomBigContentView(remoteViews);
        mBuilder.setPriority(1);
        mBuilder.setOnlyAlertOnce(true);
        mBuilder.setOngoing(true);
        return mBuilder;

    }

    /**
     * The int cast keeps the low 32 bits, and hash stays below 2^28, so the id is never negative;
     * for example "ab" gives 1650.
     */
    public final int idFor(String key) {
        return (int) (hash(key.getBytes()) & 0xFFFFFFFF);
    }

    /**
     * Switches to the finished state and stores f under id for getFile. With no builder yet,
     * nothing is shown or stored. In the custom layout the bar is hidden and the title becomes the
     * download-complete text.
     */
    public void finishDownload(File f, String id) {
        if (notificationManager != null && builder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(R.id.notification_style_bar, View.GONE);
                remoteViews.setTextViewText(R.id.notification_style_title, "下载完成");
                remoteViews.setViewVisibility(R.id.notification_style_subtitle, View.VISIBLE);
                remoteViews.setProgressBar(R.id.notification_style_bar, 100, 100, false);
            } else {
                builder.setContentText("下载完成");
                builder.setProgress(100, 100, false);
            }
            int nid = notificationIds.get(id);
            notificationManager.notify(nid, builder.build());
            downloadedFiles.put(id, f);
        }
    }

    /**
     * Returns null for a key with no finished download or one already cancelled.
     */
    public File getFile(String id) {
        return downloadedFiles.get(id);
    }

    /**
     * Changes the large icon on the shared builder and reposts under the key's id.
     */
    public void updateIcon(Bitmap bitmap, String id) {
        if (notificationManager != null && builder != null) {
            builder.setLargeIcon(bitmap);
            int nid = notificationIds.get(id);
            notificationManager.notify(nid, builder.build());
        }
    }

    /**
     * Shift-and-fold hash. Each byte is added after h is shifted left 4 bits. When any bit at 28
     * or above is set, those bits are XORed back in shifted down 24 and then cleared, which keeps
     * h below 2^28. For "ab": h is 97, then 97*16+98 = 1650, with no fold.
     */
    public long hash(byte[] bt) {
        long h = 0;
        long g;
        long t;
        for (byte b : bt) {
            h = (h << 4) + (b & 0xFF);
            if ((g = h & 0xFFFFFFFFF0000000L) != 0) {
                t = ((g >> 24) ^ g);
                h = t ^ h;
            }

        }

        return h;
    }
}
