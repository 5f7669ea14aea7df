package app.base.lib.core.ui.mvvm.viewmodel

import android.app.Application
import app.base.common.context.ApplicationHolder

/**
 * The app's view model base with the running Application at hand.
 */
open class BaseViewModel : app.base.viewmodel.BaseViewModel() {
    /**
     * Unchecked cast. Asking for the wrong Application subclass throws ClassCastException at the
     * call site.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Application> getApplication(): T = ApplicationHolder.application as T
}
