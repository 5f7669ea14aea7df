package com.mc.cpyr.core.stat.launch

import android.content.Context
import app.lifecycle.ConfigManager

/** The time of the last recorded launch, kept in preferences; 0 while none is recorded. */
class LaunchRecord private constructor() {
    /**
     * This only reads; nothing in this class writes last_launch_time, so with no stored value the
     * default 0 comes back.
     */
    fun getLastLaunchTime(): Long =
        ConfigManager.context().getSharedPreferences("launch_record", Context.MODE_PRIVATE)
            .getLong("last_launch_time", 0L)

    companion object {
        private val instance = LaunchRecord()

        @JvmStatic
        fun getInstance(): LaunchRecord = instance
    }
}
