package app.storage;

/** What AdItemRender.put reports: the key it wrote. */
public final class CacheResult {
    /**
     * The key as given to put.
     */
    public final String key;

    public CacheResult(String key) {
        this.key = key;
    }
}
