package app.cleanup.home.model

/** A tool of the business grid; hot ones are marked. */
class MenuBusinessItem(id: Int, val hot: Boolean = false) : MenuItem(id)
