package com.tools.time.core.util;

import java.util.concurrent.TimeUnit;

/** Durations in milliseconds. */
public final class DurationUtils {
    public static long minutesToMillis(int minutes) {
        // The int input cannot overflow the long result; 5 minutes gives 300000 ms.
        return TimeUnit.MINUTES.toMillis(minutes);
    }
}
