package com.brilavan.track;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Vigame (brilavan) tracking module: the lifecycle calls do nothing, and each
 * event is kept in memory (name and a copy of its values) instead of being sent.
 */
public final class TrackManager {
    private static final TrackManager INSTANCE = new TrackManager();

    public final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());

    public static TrackManager getInstance() {
        return INSTANCE;
    }

    public void init() {}

    public void applicationAttachBaseContext(Application app, Context base) {}

    public void applicationOnCreate(Application app) {}

    public void activityOnCreate(Activity activity) {}

    public void activityOnPause(Activity activity) {}

    public void activityOnResume(Activity activity) {}

    public void event(String name, HashMap<String, String> values) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, new HashMap<>(values)));
    }
}
