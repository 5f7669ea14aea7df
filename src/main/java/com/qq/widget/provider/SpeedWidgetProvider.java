package com.qq.widget.provider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import app.widget.speed.SpeedWidgetHelper;
import app.widget.speed.SpeedWidgetScheduler;

/** The home-screen speed widget: refreshed while one is placed, stopped when the last goes. */
public class SpeedWidgetProvider extends AppWidgetProvider {
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each update goes through the helper, which starts or keeps the refresh.
        SpeedWidgetHelper.INSTANCE.tryAddSpeedWidget(context);
    }

    @Override
    public void onDisabled(Context context) {
        // Runs when the last widget is removed; stops the refresh.
        SpeedWidgetScheduler.INSTANCE.setEnabled(false);
    }
}
