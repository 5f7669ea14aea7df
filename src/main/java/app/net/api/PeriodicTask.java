/*
 * Runnable that sends a heartbeat only when its RateLimiter's interval check returns something
 * other than -1. Separate instances keep separate limiters.
 */
package app.net.api;

import app.runtime.stats.heartbeat.HeartbeatSender;
import app.util.RateLimiter;

public final class PeriodicTask implements Runnable {

    public final RateLimiter limiter = new RateLimiter();

    @Override
    public void run() {
        // 900_000ms 即 15min
        if (limiter.checkInterval(900_000L) != -1L) {
            HeartbeatSender.send(1L);
        }
    }
}
