package com.bytedance.sdk.dp.proguard.stats;

/** Stand-in for the DP content SDK's statistics start (outside code): events go to EventReporter. */
public final class StatisticsInitializer {
    public static void init() {
    }
}
