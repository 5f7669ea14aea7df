package com.kwad.sdk.core.report.live;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Kuaishou SDK's live-playback click reporter: records the events in memory.
 */
public final class PlaybackReporter {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private PlaybackReporter() {
    }

    public static void reportPauseClick() {
        events.add("pause_click");
    }

    public static void reportSeekBarDrag() {
        events.add("seek_bar_drag");
    }
}
