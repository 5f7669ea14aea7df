/*
 * Receives analytics calls: named events with string parameters, and screen views by route.
 */
package app.sdk.api;

import java.util.Map;

public interface EventTracker {
    public void trackEvent(String name, Map<String, String> params);

    public void trackScreen(String route);
}
