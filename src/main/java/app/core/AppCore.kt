package app.core

import android.app.Activity
import java.lang.ref.WeakReference

/** Keeps the last activity that registered itself, without holding it alive. */
class AppCore {
    private var current: WeakReference<Activity>? = null

    fun register(activity: Activity) {
        // Each call replaces the last activity; once that one is collected, currentActivity
        // returns null.
        current = WeakReference(activity)
    }

    fun currentActivity(): Activity? = current?.get()

    companion object {
        val instance = AppCore()
    }
}
