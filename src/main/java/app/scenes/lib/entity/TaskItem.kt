package app.scenes.lib.entity

/** One step of a scene's task list: its text and the work it runs, which reports success. */
class TaskItem(val title: String, val block: suspend () -> Boolean)
