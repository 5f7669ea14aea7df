/*
 * Implements EventAgent by writing each event to the debug log under the "event" tag instead of
 * sending it anywhere. Event data is logged only as its entry count, so parameter values never
 * reach the log.
 */
package app.analytics2;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.sdk.core.event.EventAgent;
import app.dispatch.DeepLinkDispatcher.Logger;

/**
 * Event tracking agent which logs events.
 */
public final class LogTracker implements EventAgent {
    
    @Override
    public void onEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Logger.TagLogger logger = getLogger();
        logger.debug("ev: " + event);
    }
    
    public final Logger.TagLogger getLogger() {
        // A tagged logger is fetched on every call rather than held in a field.
        return Logger.forTag("event");
    }
    
    @Override
    public void onEventData(String event, Map<String, String> map) {
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(map, "map");
        Logger.TagLogger logger = getLogger();
        logger.debug("ev: " + event + ", with map [" + map.size() + "]");
    }
}
