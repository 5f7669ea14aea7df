package app.startup

/** Set once the launch's SDK init has returned. */
class LaunchFlag {
    /**
     * Volatile, so a flag set on one thread is seen by readers on others.
     */
    @Volatile
    var isInitialized = false
        private set

    fun markInitialized() {
        isInitialized = true
    }

    companion object {
        @JvmField
        val instance = LaunchFlag()
    }
}
