package app.adsdk.core.config

/** The ad positions' configuration from the ad server; a position with no item is unconfigured. */
class AdConfigStore private constructor() {
    /** One configured position: its name (the ad type it shows). */
    class Item(val position: String, val name: String)

    // Filled from the ad server's configuration, which this build does not reach.
    private val items = HashMap<String, Item>()

    /**
     * Null means the position is unconfigured. Reads lock the same monitor as any writer on this
     * store.
     */
    @Synchronized
    fun getItem(position: String): Item? = items[position]

    companion object {
        @JvmField
        val instance = AdConfigStore()
    }
}
