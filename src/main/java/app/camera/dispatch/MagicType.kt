/*
 * Each constant pairs a short English label with a display name, and title returns that display
 * name.
 */
package app.camera.dispatch

/** The magic-camera effect the user picked, with its name for the log and for the screens. */
enum class MagicType(val label: String, val typeName: String) {
    BACK_CHILDHOOD("childhood", "童年"),
    AGE_CHANGE("aged", "变老"),
    CARTOON("cartoon", "卡通"),
    SWAP_GENDER("gender", "变性别");

    val title: String get() = typeName
}
