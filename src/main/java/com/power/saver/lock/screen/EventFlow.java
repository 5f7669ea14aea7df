package com.power.saver.lock.screen;

import app.runtime.EventAgentHub;

/** The lock screen's stats events: each goes to the app's event agents. */
public final class EventFlow {
    /**
     * One shared instance; logEvent forwards each name unchanged to EventAgentHub.
     */
    private static final EventFlow INSTANCE = new EventFlow();

    public static EventFlow getInstance() {
        return INSTANCE;
    }

    public void logEvent(String event) {
        EventAgentHub.instance.onEvent(event);
    }
}
