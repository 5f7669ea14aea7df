package com.kit.device.battery.monitor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.lifecycle.LiveData;

import app.ads.screen.AppContextProvider;

/** The battery level as LiveData, from the sticky ACTION_BATTERY_CHANGED while observed. */
public final class BatteryMonitor {
    /**
     * Failures are not a load outcome here; a successful load is not its own type.
     */
    private static final LiveData<BatteryState> STATE = new LiveData<BatteryState>() {
        private final BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                update(intent);
            }
        };

        private void update(Intent intent) {
            if (intent == null) {
                return;
            }
            // A missing level gives -1 and the update is skipped; a missing scale is taken as 100.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
            if (level >= 0 && scale > 0) {
                // Integer percent, rounded down: level 37 at scale 50 gives 74.
                setValue(new BatteryState(level * 100 / scale));
            }
        }

        @Override
        protected void onActive() {
            // The sticky broadcast comes back from registerReceiver at once, so a new observer
            // gets a value without waiting for a change.
            update(AppContextProvider.getAppContext().registerReceiver(receiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        }

        @Override
        protected void onInactive() {
            AppContextProvider.getAppContext().unregisterReceiver(receiver);
        }
    };

    public static LiveData<BatteryState> batteryState() {
        return STATE;
    }
}
