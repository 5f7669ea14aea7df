package search.ui

/** A hot search word. */
data class Hotword(val name: String = "")
