package com.qq.ygd.s;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewGroup;

import ad.imageloader.AdOverlayHelper;

/**
 * Full-screen host of the ad overlay: shows the view handed to AdOverlayHelper.setRootView and
 * closes on the "RECEIVER_ACTION_FINISH" broadcast (AdOverlayHelper.sendFinishBroadcast).
 */
public class OverlayActivity extends Activity {
    private final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    private boolean registered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup root = AdOverlayHelper.getRootView();
        // No view handed over: close at once, before the receiver is registered.
        if (root == null) {
            finish();
            return;
        }
        // A view can have only one parent, so it is detached from any earlier host first.
        if (root.getParent() instanceof ViewGroup) ((ViewGroup) root.getParent()).removeView(root);
        setContentView(root);
        // Recorded so onDestroy unregisters only what was registered; an early finish skips both.
        registered = true;
        registerReceiver(finishReceiver, new IntentFilter("RECEIVER_ACTION_FINISH"));
    }

    @Override
    protected void onDestroy() {
        if (registered) unregisterReceiver(finishReceiver);
        super.onDestroy();
    }
}
