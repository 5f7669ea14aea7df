package app.cleanup.home.model

/** A tool on the cleanup home, by its scene id (1 speed-up, 2 cool-down, 13 uninstall clean, ...). */
open class MenuItem(private val id: Int) {
    /**
     * The id is private, so this is the only way to read it, including for subclasses such as
     * MenuBusinessItem.
     */
    fun menuId(): Int = id
}
