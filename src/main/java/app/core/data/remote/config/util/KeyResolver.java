package app.core.data.remote.config.util;

/**
 * Stand-in for the resolver of hidden @JsonKey codes: the real mapping is hidden from a reader and
 * is not decoded here, so each key resolves to itself.
 */
public final class KeyResolver {
    private KeyResolver() {}

    /**
     * The key comes back unchanged, so lookups use the literal name given.
     */
    public static String resolve(String key) {
        return key;
    }
}
