package com.app.ui.main.stat.event;

import java.util.Collections;

import app.runtime.EventAgentHub;

/** The mine page's analytics events. */
public final class Tracker {
    private Tracker() {
    }

    /**
     * The event name is what gets reported. Changing it reports under a new name.
     */
    public static void trackVideoAdShow() {
        EventAgentHub.instance.onEvent("my_video_ad_show");
    }

    public static void trackNativeAdShow() {
        EventAgentHub.instance.onEvent("my_native_ad_show");
    }

    public static void trackLuckyWheelClick() {
        EventAgentHub.instance.onEvent("my_lucky_wheel_click");
    }

    public static void trackLotteryCardClick() {
        EventAgentHub.instance.onEvent("my_lottery_card_click");
    }

    public static void trackDrawClick() {
        EventAgentHub.instance.onEvent("my_draw_click");
    }

    public static void trackPhraseClick() {
        EventAgentHub.instance.onEvent("my_phrase_click");
    }

    public static void trackSubPageClick(String from) {
        // The map holds a single "from" entry and cannot be changed. A null from is allowed.
        EventAgentHub.instance.onEventData("my_sub_page_click", Collections.singletonMap("from", from));
    }

    public static void trackPageClick(String from) {
        // Same as trackSubPageClick, but under the page event.
        EventAgentHub.instance.onEventData("my_page_click", Collections.singletonMap("from", from));
    }
}
