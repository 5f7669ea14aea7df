/*
 * A pure check of a stored time against the wall clock.
 */
package app.core.device.process;

/** Timing rules of the app's prompts. */
public final class PromptCooldown {
    /** A prompt is shown at most once a day. */
    public static final long COOLDOWN_MS = 24L * 60 * 60 * 1000;

    private PromptCooldown() {
    }

    /** Whether the time given (ms since the epoch; 0 for never) is less than a cooldown ago. */
    public static boolean isWithinCooldown(long lastTime) {
        long elapsed = System.currentTimeMillis() - lastTime;
        // A time one hour ago gives elapsed 3,600,000, which is below 86,400,000, so the result is
        // true. Both 0 and any future time give false.
        return lastTime > 0 && elapsed >= 0 && elapsed < COOLDOWN_MS;
    }
}
