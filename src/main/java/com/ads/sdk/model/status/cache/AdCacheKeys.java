/*
 * Collects cache keys in one process-wide set backed by a ConcurrentHashMap. put may be called
 * from any thread, and a repeated key is stored once.
 */
package com.ads.sdk.model.status.cache;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The ad cache keys a screen has asked ads for. */
public final class AdCacheKeys {
    private static final AdCacheKeys INSTANCE = new AdCacheKeys();
    private final Set<String> keys = ConcurrentHashMap.newKeySet();

    private AdCacheKeys() {
    }

    public static AdCacheKeys getInstance() {
        return INSTANCE;
    }

    public void put(String cacheKey) {
        keys.add(cacheKey);
    }
}
