package com.brilavan.tj;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Vigame (brilavan) statistics module: the lifecycle calls do nothing, and each
 * event is kept in memory (name and a copy of its values) instead of being sent.
 */
public final class TJManager {
    private static final TJManager INSTANCE = new TJManager();

    public final List<Map.Entry<String, Map<String, String>>> events =
            Collections.synchronizedList(new ArrayList<>());

    public static TJManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {}

    public void applicationAttachBaseContext(Application app, Context base) {}

    public void applicationOnCreate(Application app) {}

    public void activityOnCreate(Activity activity) {}

    public void activityOnPause(Activity activity) {}

    public void activityOnResume(Activity activity) {}

    public void event(Context context, String name) {
        event(context, name, new HashMap<>());
    }

    public void event(Context context, String name, HashMap<String, String> values) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(name, new HashMap<>(values)));
    }
}
