/*
 * Collects EventListener registrations into an EventFlow held by this dispatcher.
 */
package app.runtime;

import common.flow.EventFlow;

public final class EventDispatcher {
    public final EventFlow<EventListener> listeners = new EventFlow<>();

    public final void addListener(EventListener listener) {
        this.listeners.add(listener);
    }
}
