package com.bytedance.sdk.adtnc.storage;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.location.StorageHandler;

import java.util.Map;

/** Stand-in for the ByteDance SDK's default storage handler (outside code): values in one SharedPreferences file. */
public class DefaultStorageHandler implements StorageHandler {
    @Override
    public String getValue(Context context, String key, String defaultValue) {
        return context.getSharedPreferences("adtnc_storage", Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    @Override
    public void saveAll(Context context, Map<String, ?> kvs) {
        android.content.SharedPreferences.Editor editor =
                context.getSharedPreferences("adtnc_storage", Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, ?> entry : kvs.entrySet()) {
            editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
        }
        editor.apply();
    }
}
