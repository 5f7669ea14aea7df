package search.ui.data

import com.google.gson.annotations.SerializedName

/** A hot word as the hot-word server sends it. */
class HotwordDto(@SerializedName("name") private val name: String?) {
    /**
     * A missing or null name reads as an empty string.
     */
    fun name(): String = name ?: ""
}
