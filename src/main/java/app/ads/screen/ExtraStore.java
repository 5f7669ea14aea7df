package app.ads.screen;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** In-process hand-over of objects between screens, by key (the dialog host's "WbDialog:*" options). */
public final class ExtraStore {
    public static final ExtraStore INSTANCE = new ExtraStore();

    /**
     * A ConcurrentHashMap, so any thread may read and write. It rejects null keys and null values.
     */
    private final Map<String, Object> store = new ConcurrentHashMap<>();

    public Map<String, Object> getStore() {
        return store;
    }

    /** The store itself, as the web screen reads it. */
    public static Map<String, Object> store() {
        return INSTANCE.store;
    }
}
