package search.event

import app.runtime.EventAgentHub

/** Reports searches. */
object SearchEvents {
    @JvmStatic
    fun onSearch(key: String) {
        // The key is sent under "search" as it is, even when empty.
        EventAgentHub.dispatch("search", mapOf("key" to key))
    }
}
