/*
 * Fans events out to every registered EventAgent, then reports them to the SDK core task once the
 * SDK is initialised. The hub is itself an EventAgent and is reached through the static instance
 * or dispatch. Agents are held in a shared static copy-on-write list, so registration can happen
 * while events are being delivered.
 */
package app.runtime;

import app.core.base.common.network.log.Logger;
import app.sdk.core.event.EventAgent;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventAgentHub implements EventAgent {
    public static final EventAgentHub instance = new EventAgentHub();
    /**
     * Copy-on-write lets the for-each loops below iterate a snapshot while addAgent appends.
     */
    public static final List<EventAgent> agents = new CopyOnWriteArrayList<>();

    /**
     * Static shortcut that routes a parameterised event through the shared instance.
     */
    public static final void dispatch(String event, Map<String, String> map) {
        EventAgentHub.instance.onEventData(event, map);
    }

    @Override
    public void onEvent(String event) {
        for (EventAgent eventAgent : agents) {
            eventAgent.onEvent(event);
        }

        // The agents get the event first. The core report follows and is skipped entirely while
        // SdkManager is not initialised, so nothing is queued.
        reportEvent(event);
    }

    @Override
    public void onEventData(String event, Map<String, String> map) {
        for (EventAgent eventAgent : agents) {
            eventAgent.onEventData(event, map);
        }

        reportWithParams(event, map);
    }

    public final void reportWithParams(String event, Map<String, String> params) {
        SdkManager sdk = SdkManager.INSTANCE;
        if (!sdk.isInited()) {
            return;
        }

        sdk.getCoreTask().recordWithParams(event, params);
    }

    public final void reportEvent(String event) {
        SdkManager sdk = SdkManager.INSTANCE;
        if (!sdk.isInited()) {
            return;
        }

        sdk.getCoreTask().recordEvent(event);
    }

    // Registers the delegate unless an agent whose class accepts it is already present.
    public final void addAgent(EventAgent delegate) {
        Iterator<EventAgent> eventAgentIterator = agents.iterator();

        EventAgent existing;
        search: {
            while (eventAgentIterator.hasNext()) {
                EventAgent agent = eventAgentIterator.next();

                // isInstance matches when the delegate's class equals or extends an existing
                // agent's class, so one agent of a base class blocks registering any of its
                // subclasses.
                if (agent.getClass().isInstance(delegate)) {
                    existing = agent;
                    break search;
                }
            }

            existing = null;
        }

        if (existing != null) {
            Logger.warn("event agent was exists. " + delegate.getClass() + '}');
        } else {
            agents.add(delegate);
        }
    }
}
