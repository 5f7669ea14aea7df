package app.context

import android.app.Application
import android.content.Context

/** Hands the DD SDK the application context. */
class AppContextProvider(private val application: Application) {
    /**
     * Returns the application context rather than any activity, so holding it keeps no screen
     * alive.
     */
    fun getContext(): Context = application.applicationContext
}
