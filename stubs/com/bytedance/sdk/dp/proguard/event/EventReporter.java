package com.bytedance.sdk.dp.proguard.event;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the DP content SDK's event reporter (outside code): sent events are kept in memory. */
public final class EventReporter {
    public static final List<JSONObject> SENT = new ArrayList<>();

    private final JSONObject event = new JSONObject();

    private EventReporter(String scene, String name) {
        put("category", scene).put("event", name);
    }

    public static EventReporter create(String scene, String name) {
        return new EventReporter(scene, name);
    }

    public EventReporter put(String key, String value) {
        try {
            event.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public void send() {
        synchronized (SENT) {
            SENT.add(event);
        }
    }
}
