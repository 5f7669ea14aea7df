package com.qq.hbd.jl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.File;

import app.notification.NotificationHelper;
import app.utils.ApkInstaller;

/**
 * Taps on the download notifications ("notification_clicked"): a finished download, recorded
 * under the notification's key ("url"), is handed to the installer; a tap before that does nothing.
 */
public class NotificationClickReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !"notification_clicked".equals(intent.getAction())) {
            return;
        }
        // The key is the notification's "url" extra; without one there is nothing to look up.
        String key = intent.getStringExtra("url");
        if (key == null) {
            return;
        }
        File file = NotificationHelper.getInstance(context).getFile(key);
        // No recorded file, or a file since deleted, means nothing to install; the tap is ignored.
        if (file != null && file.exists()) {
            ApkInstaller.installApk(context, file);
        }
    }
}
