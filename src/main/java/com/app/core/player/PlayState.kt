package com.app.core.player

/** States the video player reports through its state LiveData. */
enum class PlayState {
    /**
     * Each name is also its valueOf key, so renaming one breaks lookups by name.
     */
    BUFFERING, READY, PLAYING, PAUSE, COMPLETE, ERROR
}
