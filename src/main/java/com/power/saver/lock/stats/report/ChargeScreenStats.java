package com.power.saver.lock.stats.report;

import com.power.saver.lock.screen.EventFlow;

/** Stats of the charge lock screen: the card shown, and the ad on it shown. */
public final class ChargeScreenStats {
    /**
     * Each call logs one event under a fixed name through EventFlow.
     */
    public static void onScreenShown() {
        EventFlow.getInstance().logEvent("charge_screen_show");
    }

    public static void onAdShown() {
        EventFlow.getInstance().logEvent("charge_screen_ad_show");
    }
}
