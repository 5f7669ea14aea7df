package com.base.kit.core.page.store;

import java.util.concurrent.ConcurrentHashMap;

/** Values one page hands to the page it opens, by key, kept in memory. */
public final class ParamStore {
    public static final Companion Companion = new Companion();
    private static final ParamStore instance = new ParamStore();

    /**
     * ConcurrentHashMap rejects null: a null key or value throws NullPointerException. Values stay
     * until overwritten, because nothing here removes them.
     */
    private final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    public final Object get(String key) {
        return values.get(key);
    }

    public final void put(String key, Object value) {
        values.put(key, value);
    }

    public static final class Companion {
        public final ParamStore getInstance() {
            return instance;
        }
    }
}
