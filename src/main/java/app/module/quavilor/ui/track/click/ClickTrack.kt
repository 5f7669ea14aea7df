package app.module.quavilor.ui.track.click

/** Keeps the time of the last guide click. */
class ClickTrack private constructor() {
    /**
     * Volatile, so a click recorded on one thread is seen on others.
     */
    @Volatile
    var lastClickTime: Long = 0
        private set

    fun track(time: Long) {
        lastClickTime = time
    }

    companion object {
        private val INSTANCE = ClickTrack()

        @JvmStatic
        fun getInstance(): ClickTrack = INSTANCE
    }
}
