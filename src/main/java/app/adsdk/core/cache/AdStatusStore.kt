package app.adsdk.core.cache

/**
 * The ad positions named for the next show. The placeholder ads of this build are ready at once,
 * so a named position counts as cached.
 */
class AdStatusStore private constructor() {
    /**
     * Keeps insertion order and no duplicates, so saving a name twice changes nothing. Nothing
     * here removes names.
     */
    private val names = LinkedHashSet<String>()

    @Synchronized
    fun saveName(name: String) {
        names.add(name)
    }

    @Synchronized
    fun cacheExists(position: String): Boolean = position in names

    companion object {
        @JvmField
        val instance = AdStatusStore()
    }
}
