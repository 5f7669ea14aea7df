package shared.framework.app.base.kv.lite;

/**
 * Result of a KvLite write: the key and whether the store took it.
 */
public final class SaveResult {
    public final String key;
    /**
     * This is the commit's answer, which is false when the write to disk failed.
     */
    public final boolean saved;

    public SaveResult(String key, boolean saved) {
        this.key = key;
        this.saved = saved;
    }
}
