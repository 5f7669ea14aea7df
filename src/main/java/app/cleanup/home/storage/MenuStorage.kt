package app.cleanup.home.storage

import android.content.Context
import app.base.common.context.ApplicationHolder

/** Keeps the tool menus as JSON in the app's preferences; empty means nothing stored. */
class MenuStorage private constructor() {
    /**
     * Each getInstance call builds a new MenuStorage, but all of them open the same "cleanup_menu"
     * preferences and so see the same data.
     */
    private val prefs = ApplicationHolder.application.getSharedPreferences("cleanup_menu", Context.MODE_PRIVATE)

    var homeMenuListJson: String
        get() = prefs.getString("home_menu", "") ?: ""
        set(value) = prefs.edit().putString("home_menu", value).apply()

    var businessMenuListJson: String
        get() = prefs.getString("business_menu", "") ?: ""
        set(value) = prefs.edit().putString("business_menu", value).apply()

    companion object {
        @JvmStatic
        fun getInstance(): MenuStorage = MenuStorage()
    }
}
