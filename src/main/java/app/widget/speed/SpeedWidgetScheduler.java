/*
 * Queues SpeedWidgetUpdaterWork through WorkManager, gated by a shared static switch that
 * setEnabled flips.
 */
package app.widget.speed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.vellafen.wifispeed.widget.speed.SpeedWidgetUpdaterWork;

import java.util.concurrent.TimeUnit;

/**
 * 调度网速控件的更新任务
 */
public final class SpeedWidgetScheduler {

    public static final SpeedWidgetScheduler INSTANCE = new SpeedWidgetScheduler();

    /**
     * 未开启时不调度；delay 以秒为单位，大于 0 时延迟执行
     */
    public static void enqueueUpdate(Context context, long delay) {
        if (!enabled) return;

        OneTimeWorkRequest.Builder workRequestBuilder;
        workRequestBuilder = new OneTimeWorkRequest.Builder(SpeedWidgetUpdaterWork.class);
        if (delay > 0) {
            workRequestBuilder = workRequestBuilder.setInitialDelay(delay, TimeUnit.SECONDS);
        }
        OneTimeWorkRequest workRequest = workRequestBuilder.build();

        // The unique name with REPLACE keeps at most one pending update: queueing again cancels
        // the earlier request, so a call with delay 5 replaces one still waiting for 30.
        WorkManager.getInstance(context).enqueueUniqueWork("SpeedWidgetUpdaterWork", ExistingWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Shared by all callers and false at start, so nothing is queued until setEnabled(true).
     */
    public static boolean enabled = false;

    public void setEnabled(boolean enabled) {
        SpeedWidgetScheduler.enabled = enabled;
    }

    private SpeedWidgetScheduler() {

    }

}
