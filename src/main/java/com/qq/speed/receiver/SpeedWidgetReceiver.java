package com.qq.speed.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.runtime.EventAgentHub;
import app.widget.speed.SpeedWidgetHelper;

/**
 * The speed widget's broadcasts: a tap on its button or body opens the app; the pin callback
 * ("WIDGET_ADDED") starts the widget's refresh now that one is on the home screen.
 */
public class SpeedWidgetReceiver extends BroadcastReceiver {
    /**
     * Only these two action strings open the app.
     */
    public static final Actions ACTIONS = new Actions();

    public static final class Actions {
        public final String buttonAction() {
            return "com.vellafen.wifispeed.action.SPEED_BUTTON";
        }

        public final String layoutAction() {
            return "com.vellafen.wifispeed.action.SPEED_LAYOUT";
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent matches no branch and does nothing.
        String action = intent == null ? null : intent.getAction();
        if ("com.vellafen.wifispeed.action.WIDGET_ADDED".equals(action)) {
            EventAgentHub.instance.onEvent("widget_long_system_added");
            SpeedWidgetHelper.INSTANCE.tryAddSpeedWidget(context);
        } else if (ACTIONS.buttonAction().equals(action) || ACTIONS.layoutAction().equals(action)) {
            // The app's launcher entry; a package without one opens nothing.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launch != null) {
                // NEW_TASK is needed to start an activity from a receiver's non-activity context.
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(launch);
            }
        }
    }
}
