package app.camera.dispatch

/** The magic-camera effect the user picked, with its name for the log. */
enum class MagicFragmentMainBinding(val label: String) {
    BACK_CHILDHOOD("童年"),
    AGE_CHANGE("变老"),
    CARTOON("卡通"),
    SWAP_GENDER("变性别")
}
