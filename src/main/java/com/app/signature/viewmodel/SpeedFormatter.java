/*
 * speedText and speedUnit pick the unit from the same thresholds, so their results belong side by
 * side. progress scales linearly against FULL.
 */
package com.app.signature.viewmodel;

import java.util.Locale;

/** Formats a network speed given in bytes per second. */
public final class SpeedFormatter {
    public static final SpeedFormatter INSTANCE = new SpeedFormatter();
    private static final long KB = 1024L;
    private static final long MB = 1024L * 1024L;
    /** The speed that fills the bar. */
    private static final long FULL = 10L * MB;

    public final String speedText(long speed) {
        // Below 1024 the raw count is shown, with negatives shown as 0. 1536 gives "1.5" with
        // KB/s.
        if (speed < KB) return String.valueOf(Math.max(speed, 0L));
        if (speed < MB) return String.format(Locale.US, "%.1f", speed / (double) KB);
        return String.format(Locale.US, "%.1f", speed / (double) MB);
    }

    public final String speedUnit(long speed) {
        if (speed < KB) return "B/s";
        if (speed < MB) return "KB/s";
        return "MB/s";
    }

    /** 0..100 of the bar, full at 10 MB/s. */
    public final int progress(long speed) {
        if (speed <= 0) return 0;
        // 5 MB/s gives 5242880 * 100 / 10485760 = 50. Anything at or past 10 MB/s stops at 100.
        return (int) Math.min(100L, speed * 100L / FULL);
    }
}
