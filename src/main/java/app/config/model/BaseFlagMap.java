package app.config.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A map of flag keys to "1"/"0" values; subclasses name the keys. */
public abstract class BaseFlagMap {
    private final Map<String, String> flags = new HashMap<>();

    /**
     * Each subclass lists the flag keys it uses.
     */
    public abstract List<String> getKeys();

    /**
     * Returns the live map, so a caller's changes are seen by every later read.
     */
    public Map<String, String> getFlags() {
        return flags;
    }
}
