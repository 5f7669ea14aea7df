package com.app.core.util

import app.base.common.context.ApplicationHolder

/** The app's resources outside a view. */
object AppResources {
    /**
     * Needs ApplicationHolder.application to be set, and resolves with the application's own
     * configuration.
     */
    fun getString(id: Int): String = ApplicationHolder.application.getString(id)
}
