package app.scenes.lib.entity

/** Where a scene's Lottie files are, and the frames of its info, list and result parts. */
data class LottieConfig(
    val imagesDirPath: String,
    val animationPath: String,
    val infoHost: CoolDownHost,
    val listHost: CoolDownHost,
    val resultHost: CoolDownHost,
)
