package app.feature.common.event;

import java.util.Map;

/**
 * An agent that events are handed to, with or without parameters.
 */
public interface EventAgent {
    void onEvent(String event);

    void onEventData(String event, Map<String, String> map);
}
