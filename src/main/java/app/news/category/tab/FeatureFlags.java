/*
 * Persists one boolean simple-mode flag in the shared key-value preferences under a single key,
 * and reads it back as false until it is first written.
 */
package app.news.category.tab;

import app.cache.kv.KvPreferences;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    public final void setSimpleMode(boolean mode) {
        KvPreferences.INSTANCE.putBoolean("fd:st:simple", mode);
    }

    public final boolean isSimpleMode() {
        return KvPreferences.INSTANCE.getBoolean("fd:st:simple", false);
    }
}
