/*
 * Reads a string value with a fallback and saves a map of values, for a given context.
 */
package com.bytedance.sdk.dp.proguard.location;

import android.content.Context;

import java.util.Map;

public interface StorageHandler {

    String getValue(Context context, String key, String defaultValue);

    void saveAll(Context context, Map<String, ?> kvs);

}
