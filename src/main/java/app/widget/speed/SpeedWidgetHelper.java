/*
 * Builds, checks, pins and refreshes the network speed home-screen widget. Most calls resolve the
 * AppWidgetManager and the SpeedWidgetProvider component, and they act only on API 26 and higher;
 * below that they do nothing or report false. Widget views come from buildRemoteViews, which
 * formats the speed with SpeedFormatter and wires two click areas to broadcasts for
 * SpeedWidgetReceiver. tryAddSpeedWidget links the helper to SpeedWidgetScheduler by switching it
 * on and queueing an update once a widget exists.
 */
package app.widget.speed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.wifi.speed.app.R;
import com.qq.speed.receiver.SpeedWidgetReceiver;
import com.qq.widget.provider.SpeedWidgetProvider;

import app.log3.AppLog2;
import app.runtime.EventAgentHub;
import com.app.signature.viewmodel.SpeedFormatter;

/**
 * 网速控件的工具类
 */
public final class SpeedWidgetHelper {

    public static final SpeedWidgetHelper INSTANCE = new SpeedWidgetHelper();

    private SpeedWidgetHelper() { }

    public AppWidgetManager getAppWidgetManager(Context context) {
        return context.getSystemService(AppWidgetManager.class);
    }

    /**
     * 是否已经在桌面添加了网速控件
     */
    public boolean isSpeedWidgetAdded(Context context) {

        // Below API 26 this answers false even when widgets are already placed.
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager manager = getAppWidgetManager(context);
            ComponentName provider = new ComponentName(context, SpeedWidgetProvider.class);
            return hasAppWidgetInstances(manager, provider);
        }

        return false;
    }

    public RemoteViews buildRemoteViews(Context context, long speed) {

        try {
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_widget_speed);

            SpeedFormatter processor = SpeedFormatter.INSTANCE;
            // The label is the formatted speed, a space and its unit; the bar runs from 0 to 100,
            // with its value taken from SpeedFormatter.progress.
            remoteViews.setTextViewText(R.id.speed_state_tv, processor.speedText(speed) + ' ' + processor.speedUnit(speed));
            remoteViews.setProgressBar(R.id.speed_process_pb, 100, processor.progress(speed), false);

            remoteViews.setOnClickPendingIntent(R.id.speed_btn, createActionPendingIntent(context, SpeedWidgetReceiver.ACTIONS.buttonAction()));
            remoteViews.setOnClickPendingIntent(R.id.speed_layout, createActionPendingIntent(context, SpeedWidgetReceiver.ACTIONS.layoutAction()));

            return remoteViews;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null signals a failed build, and the failure itself is only printed.
        return null;
    }

    public PendingIntent createActionPendingIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setClass(context, SpeedWidgetReceiver.class);
        // Both click intents use request code 0 but differ in action, so Android keeps them as
        // separate PendingIntents; FLAG_UPDATE_CURRENT reuses an existing match and refreshes its
        // extras.
        return PendingIntent.getBroadcast(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
    }

    /**
     * Android 8.0及以上的版本向桌面添加 AppWidget 网速控件
     */
    public void requestAddWidget(Context context) {
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager manager = getAppWidgetManager(context);
            ComponentName provider = new ComponentName(context, SpeedWidgetProvider.class);
            // An existing widget is logged and the pin request is skipped, so the user is not
            // asked to add a second one.
            if (hasAppWidgetInstances(manager, provider)) {
                AppLog2.INSTANCE.log("AppWidgetUtil", "addSpeedAppWidget error: 桌面控件已经存在");
                return;
            }
            try {
                Intent intent = new Intent();
                intent.setAction("com.vellafen.wifispeed.action.WIDGET_ADDED");
                intent.setClass(context, SpeedWidgetReceiver.class);
                // The launcher sends this broadcast to SpeedWidgetReceiver after the user accepts
                // the pin.
                PendingIntent successCallback = PendingIntent.getBroadcast(context, 12039, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // 发起添加 AppWidget 控件的请求
                boolean result = manager.requestPinAppWidget(provider, null, successCallback);
                // requestPinAppWidget returns false when the launcher cannot pin widgets; the
                // events are recorded only when the system prompt was shown, while the result is
                // logged either way.
                if (result) {
                    EventAgentHub.instance.onEvent("widget_long_system_show");
                    EventAgentHub.instance.onEvent("app_small_tools_show");
                }
                AppLog2.INSTANCE.log("AppWidgetUtil", "addSpeedAppWidget: result:" + result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 是否已经存在 AppWidget 控件
     */
    public boolean hasAppWidgetInstances(AppWidgetManager manager, ComponentName provider) {
        try {
            int[] appWidgetIds = manager.getAppWidgetIds(provider);
            // A null or empty id array, or any exception from the manager, counts as no widget.
            return appWidgetIds != null && appWidgetIds.length != 0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 更新全部的 AppWidget 控件
     */
    public void updateAllWidgets(Context context, long speed) {
        if (Build.VERSION.SDK_INT >= 26) {
            AppWidgetManager manager = getAppWidgetManager(context);
            ComponentName provider = new ComponentName(context, SpeedWidgetProvider.class);

            try {
                int[] appWidgetIds = manager.getAppWidgetIds(provider);
                if (appWidgetIds == null) return;
                for (int id : appWidgetIds) {
                    // Fresh views are built for each id, all showing the same speed.
                    RemoteViews remoteViews = SpeedWidgetHelper.INSTANCE.buildRemoteViews(context, speed);
                    manager.updateAppWidget(id, remoteViews);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 桌面已添加网速控件时，开启并调度网速状态的更新。
     * 返回是否已经添加。
     */
    public boolean tryAddSpeedWidget(Context context) {

        boolean added = INSTANCE.isSpeedWidgetAdded(context);
        if (added) {
            // The scheduler must be enabled first, since enqueueUpdate returns without queueing
            // while it is off; a delay of 0 queues the update with no wait.
            SpeedWidgetScheduler.INSTANCE.setEnabled(true);
            SpeedWidgetScheduler.enqueueUpdate(context, 0L);
        }

        return added;
    }
}
