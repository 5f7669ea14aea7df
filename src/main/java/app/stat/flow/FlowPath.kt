package app.stat.flow

/** The path a user took to a page ("home/clean/result/..."), its parts by index, and its params. */
class FlowPath(val path: String, val params: Map<String, Any?> = emptyMap()) {
    /**
     * Kotlin's split keeps empty parts. "" gives [""], and "a/" gives ["a", ""].
     */
    private val parts = path.split("/")

    /**
     * For "home/clean/result", index 1 gives "clean" and index 3 gives null.
     */
    fun getPart(index: Int): String? = parts.getOrNull(index)

    fun describe(): String = "$path $params"
}
