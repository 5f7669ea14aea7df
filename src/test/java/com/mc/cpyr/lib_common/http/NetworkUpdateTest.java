package com.mc.cpyr.lib_common.http;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;

import app.network.work.NetworkUpdater;

import static org.robolectric.Shadows.shadowOf;

/** rewards-30: the reachability worker, queued through WorkManager, checks the network host. */
@RunWith(RobolectricTestRunner.class)
public class NetworkUpdateTest {
    /**
     * Polls for up to 10 seconds of wall time, idling the main looper between checks. On timeout
     * it returns quietly, and the assertion that follows fails.
     */
    private static void waitFor(boolean expected) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (NetworkUpdater.isEnabled() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void reachableHostEnablesAndUnreachableDisables() throws Exception {
        // Port 0 takes a free port. While this socket is open, the reachability check can connect.
        try (ServerSocket server = new ServerSocket(0)) {
            System.setProperty("app.reachability.host", "127.0.0.1");
            System.setProperty("app.reachability.port", String.valueOf(server.getLocalPort()));
            NetworkUpdater.setEnabled(false);
            // A delay of 0 queues the check at once.
            NetworkUpdater.scheduleUpdate(0);
            waitFor(true);
            assertTrue(NetworkUpdater.isEnabled());
        }
        // The port is closed now: the next check fails.
        NetworkUpdater.scheduleUpdate(0);
        // Waits for the state to flip back to disabled.
        waitFor(false);
        assertFalse(NetworkUpdater.isEnabled());
    }
}
