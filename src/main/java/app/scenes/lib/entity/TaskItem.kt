package app.scenes.lib.entity

/** One step of a scene's task list: its text, the work it runs (true on success) and where it is. */
class TaskItem(val title: String, val block: suspend () -> Boolean) {
    /**
     * Every item starts WAITING; nothing in this class changes it.
     */
    var state = WAITING

    companion object {
        const val WAITING = 0
        const val RUNNING = 1
        const val DONE = 2
        const val FAILED = 3
    }
}
