package com.kwad.sdk.core.visibility;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Kuaishou SDK's page visibility observer: the page host reports each change
 * with setVisible and the listeners hear of it once.
 */
public class ScreenObserver {
    private final List<ScreenListener> listeners = new CopyOnWriteArrayList<>();
    private boolean visible;

    public void addListener(ScreenListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ScreenListener listener) {
        listeners.remove(listener);
    }

    public void setVisible(boolean visible) {
        if (this.visible == visible) return;
        this.visible = visible;
        for (ScreenListener l : listeners) {
            if (visible) l.onPageVisible(); else l.onPageInvisible();
        }
    }
}
