package app.core.base.common.network.util;

import android.content.Context;

import app.utils.AdRequest;

/**
 * Reads the app's settings from its manifest meta-data.
 */
public final class NetworkPrefs {

    private NetworkPrefs() {
    }

    /** The meta-data value under key as text, or def when the manifest has none. */
    public static String getString(Context context, String key, String def) {
        String value = AdRequest.getMetaData(context, key);
        // An empty value counts as absent, so an entry set to "" also gives def.
        return value.isEmpty() ? def : value;
    }
}
