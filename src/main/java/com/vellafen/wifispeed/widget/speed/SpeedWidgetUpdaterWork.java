package com.vellafen.wifispeed.widget.speed;

import android.content.Context;
import android.net.TrafficStats;
import android.os.SystemClock;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.widget.speed.SpeedWidgetHelper;
import app.widget.speed.SpeedWidgetScheduler;

/**
 * Measures the download speed since the previous run (bytes received per second) and shows it on
 * every speed widget, then queues the next run.
 */
public class SpeedWidgetUpdaterWork extends Worker {
    private static long lastBytes = -1L;
    private static long lastTime;

    public SpeedWidgetUpdaterWork(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        long bytes = TrafficStats.getTotalRxBytes();
        long now = SystemClock.elapsedRealtime();
        long speed = 0L;
        // Speed stays 0 on the first run, when the counter has fallen back, or when no time has
        // passed, which also keeps the division off zero.
        if (lastBytes >= 0 && bytes >= lastBytes && now > lastTime) {
            // This gives bytes per second: 5,000,000 bytes over 2,000 ms gives 2,500,000.
            speed = (bytes - lastBytes) * 1000L / (now - lastTime);
        }
        lastBytes = bytes;
        lastTime = now;
        SpeedWidgetHelper.INSTANCE.updateAllWidgets(getApplicationContext(), speed);
        SpeedWidgetScheduler.enqueueUpdate(getApplicationContext(), 2L);
        return Result.success();
    }
}
