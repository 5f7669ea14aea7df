package com.app.common.thread

import android.os.Looper

object ThreadUtils {
    /**
     * A thread without a looper has a null myLooper and counts as not main.
     */
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
}
