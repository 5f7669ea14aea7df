/*
 * Keeps the difference between the server clock and the local clock in milliseconds. The value is
 * loaded from the "time_diff" preference when the singleton is created and written back on every
 * setOffset.
 */
package com.bytedance.sdk.dp.proguard.core;

import com.bytedance.sdk.dp.proguard.utils.SharedPrefs;

public class ServerTimeOffset {

    private static ServerTimeOffset instance = new ServerTimeOffset();

    private SharedPrefs prefs;

    private long offsetMillis;

    private ServerTimeOffset() {
        this.prefs = SharedPrefsStore.getTimeDiffPrefs();
        offsetMillis = prefs.getLong("time_diff", 0L);
    }

    public static ServerTimeOffset getInstance() {
        return instance;
    }

    public long getOffsetMillis() {
        return offsetMillis;
    }

    /**
     * 得到服务器的当前时间（本地时间+与服务器的差值）
     *
     * @return 服务器的当前时间
     */
    public long getCurrentServerTime() {
        // For example, a local time of 1,000,000 with an offset of -5,000 gives 995,000.
        return System.currentTimeMillis() + getOffsetMillis();
    }


    public void setOffset(long offset) {
        this.offsetMillis = offset;
        this.prefs.putLong("time_diff", offset);
    }
}
