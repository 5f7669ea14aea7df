package app.scenes.lib.entity

/** A frame range of a scene's Lottie animation. */
data class CoolDownHost(val startFrame: Int, val endFrame: Int)
