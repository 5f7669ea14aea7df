package app.network.work;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.mc.cpyr.lib_common.http.NetworkUpdate;

import java.util.concurrent.TimeUnit;

import app.lifecycle.ConfigManager;

/**
 * Whether the network was reachable at the last check, and the queue of the NetworkUpdate worker
 * that checks it: each scheduled check replaces the one still waiting.
 */
public final class NetworkUpdater {
    /**
     * The unique-work key. Changing it would let a queued old check run beside new ones.
     */
    public static final String WORK_NAME = "app:network:update";

    /**
     * Volatile, so a write from one thread is seen by readers on any other.
     */
    private static volatile boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        NetworkUpdater.enabled = enabled;
    }

    public static void scheduleUpdate(long delayMs) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(NetworkUpdate.class)
                .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
                .build();
        WorkManager.getInstance(ConfigManager.Companion.getInstance())
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.REPLACE, request);
    }
}
