package com.kwad.sdk.core.report;

import com.kwad.sdk.internal.api.SceneImpl;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Kuaishou SDK's play-duration reporter: records the events in memory, as
 * "start:posId", "resume:posId" and "duration:posId:ms".
 */
public final class PlayDurationReporter {
    public static final List<String> events = new CopyOnWriteArrayList<>();

    private PlayDurationReporter() {
    }

    public static void reportPlayStart(SceneImpl scene) {
        events.add("start:" + scene.getPosId());
    }

    public static void reportPlayResume(SceneImpl scene) {
        events.add("resume:" + scene.getPosId());
    }

    public static void reportPlayDuration(SceneImpl scene, long durationMs) {
        events.add("duration:" + scene.getPosId() + ":" + durationMs);
    }
}
