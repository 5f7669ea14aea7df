package com.app.common.core.track

import app.runtime.EventAgentHub

/** Taps on the cleanup home's title buttons. */
object ClickTracker {
    /**
     * Sends from as an event parameter, while onRemindClick sends none.
     */
    fun onSettingClick(from: String) = EventAgentHub.dispatch("setting_click", mapOf("from" to from))

    fun onRemindClick() = EventAgentHub.instance.onEvent("remind_click")
}
