package app.sdk.core.event;

import java.util.Map;

/**
 * A sink of analytics events, with or without parameters.
 */
public interface EventAgent {
    void onEvent(String event);

    /**
     * For events with parameters; onEvent covers those without.
     */
    void onEventData(String event, Map<String, String> data);
}
