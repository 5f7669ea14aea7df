package com.ads.sdk.model.status.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The ad cache keys a screen has asked ads for. */
public final class AdStatusSwitchMap {
    private static final AdStatusSwitchMap INSTANCE = new AdStatusSwitchMap();
    /**
     * Puts may come from any thread. A key put twice is kept once, and a null key throws.
     */
    private final Set<String> keys = ConcurrentHashMap.newKeySet();

    private AdStatusSwitchMap() {
    }

    public static AdStatusSwitchMap getInstance() {
        return INSTANCE;
    }

    public void put(String cacheKey) {
        keys.add(cacheKey);
    }
}
