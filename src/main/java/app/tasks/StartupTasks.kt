package app.tasks

/** Work queued for the launch, run in order once the SDK init has returned. */
class StartupTasks private constructor() {
    private val tasks = mutableListOf<Runnable>()

    fun run() {
        // Iterates over a copy, so a task that adds tasks cannot break the loop. The list is not
        // cleared, so a second run repeats them.
        tasks.toList().forEach { it.run() }
    }

    companion object {
        private val INSTANCE = StartupTasks()

        @JvmStatic
        fun getInstance(): StartupTasks = INSTANCE
    }
}
