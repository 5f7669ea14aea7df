/*
 * Watches a view on the main thread and reports one "app_activate" event for a scene once the view
 * is visible enough. startTracking stores the content style and posts message 1. handleMessage
 * then re-checks visibility every second until the check passes. When it passes, it cancels the
 * polling and calls reportActivate, which applies a per-day count limit.
 */
package com.bytedance.sdk.dp.proguard.core;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.dp.proguard.event.EventReporter;
import com.bytedance.sdk.dp.proguard.settings.SettingManager;
import com.bytedance.sdk.dp.proguard.utils.CallbackHandler;
import com.bytedance.sdk.dp.proguard.utils.TimeUtils;
import com.bytedance.sdk.dp.proguard.utils.ViewUtils;

public class ActivateTracker implements CallbackHandler.HandlerCallback {

    private final Handler handler = new CallbackHandler(Looper.getMainLooper(), this);
    private View view;
    private String scene;
    private String contentStyle;
    private long lastActivateTime;
    /**
     * Calls counted since the last day change; together with lastActivateTime it caps how many
     * reports go out on the same day.
     */
    private int activateCount;

    public ActivateTracker(View view, String scene) {
        this.view = view;
        this.scene = scene;
    }

    public void startTracking(String contentStyle) {
        this.contentStyle = contentStyle;
        handler.sendEmptyMessage(1);
    }

    public void reportActivate(String contentStyle) {
        if (TextUtils.isEmpty(scene) || TextUtils.isEmpty(contentStyle)) {
            return;
        }
        // The count is raised before the day check, so skipped calls raise it too. On a new day,
        // when an earlier report exists, the count is reset to zero and this call is still
        // reported. On the same day, only calls that bring the count to 3 or less get through.
        activateCount++;
        if (TimeUtils.isSameDay(System.currentTimeMillis(), lastActivateTime)) {
            if (activateCount > 3) {
                return;
            }
        } else if (lastActivateTime != 0) {
            activateCount = 0;
        }
        lastActivateTime = System.currentTimeMillis();
        EventReporter.create(scene, "app_activate")
                .put("content_style", contentStyle)
                .send();
    }

    public void stopTracking() {
        // Passing null clears every pending message, which ends the one-second polling loop.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // The threshold comes from settings for each scene; any other scene uses the default
            // value.
            int threshold = getVisibleThreshold();
            if (ViewUtils.isViewVisible(view, threshold)) {
                stopTracking();
                reportActivate(contentStyle);
            } else {
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }

    private int getVisibleThreshold() {
        if ("hotsoon_video_detail_draw".equals(scene)) {
            return SettingManager.getInstance().getDrawVisibleThreshold();
        } else if ("hotsoon_video".equals(scene)) {
            return SettingManager.getInstance().getVideoVisibleThreshold();
        } else {
            return SettingManager.getInstance().getDefaultVisibleThreshold();
        }
    }
}
