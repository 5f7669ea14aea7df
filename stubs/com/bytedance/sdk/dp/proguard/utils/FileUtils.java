package com.bytedance.sdk.dp.proguard.utils;

import java.io.File;

/** Stand-in for the DP content SDK's file helpers (outside code). */
public final class FileUtils {
    public static void delete(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
