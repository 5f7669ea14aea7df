package app.runtime.stats.heartbeat;

import java.util.Collections;

import app.runtime.EventAgentHub;

/** Reports the app's heartbeat stat ("heartbeat", count) to the event agents. */
public final class HeartbeatSender {
    private HeartbeatSender() {}

    public static void send(long count) {
        // The count is sent as a decimal string, e.g. 5 becomes "5".
        EventAgentHub.dispatch("heartbeat", Collections.singletonMap("count", String.valueOf(count)));
    }
}
