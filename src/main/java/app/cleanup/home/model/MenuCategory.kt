package app.cleanup.home.model

/** A group of tools. */
class MenuCategory(val name: String, val items: List<MenuItem>)
