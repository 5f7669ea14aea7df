/*
 * Carries the key that AppStorage.put has just committed.
 */
package app.storage;

/** What AppStorage.put reports: the key it wrote. */
public final class CacheResult {
    public final String key;

    public CacheResult(String key) {
        this.key = key;
    }
}
