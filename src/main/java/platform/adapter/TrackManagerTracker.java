/*
 * Forwards the app's event and screen tracking to TrackManager's singleton, each as a named event
 * with a string map of params.
 */
package platform.adapter;

import com.brilavan.track.TrackManager;

import java.util.HashMap;
import java.util.Map;

import app.sdk.api.EventTracker;

/** The adapter's event tracker: events and screens go to the vendor tracking module. */
public final class TrackManagerTracker implements EventTracker {
    @Override
    public void trackEvent(String name, Map<String, String> params) {
        // A fresh HashMap is passed every time, so TrackManager never holds the caller's map: a
        // copy of params, or an empty map when params is null.
        TrackManager.getInstance().event(name, params == null ? new HashMap<>() : new HashMap<>(params));
    }

    @Override
    public void trackScreen(String route) {
        // A screen becomes an event named by its route string, with no params.
        TrackManager.getInstance().event(route, new HashMap<>());
    }
}
