package shared.wechat.sdk.core.event.hub;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Process-wide list of the objects that follow WeChat events; a finished screen leaves it.
 */
public final class WXEventHub {
    private static final WXEventHub INSTANCE = new WXEventHub();

    /**
     * A copy-on-write set holds each subscriber at most once and lets it be removed while others
     * iterate over a snapshot.
     */
    private final Set<Object> subscribers = new CopyOnWriteArraySet<>();

    public static WXEventHub getInstance() {
        return INSTANCE;
    }

    /**
     * Removing a subscriber that is not in the set does nothing.
     */
    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }
}
