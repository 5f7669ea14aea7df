package app.scenes.lib.entity

/** What a scene shows on its guide and result pages. */
data class SceneInfo(
    val id: Int,
    val name: String,
    val title: String,
    val subTitle: String,
    val subDesc: String,
    val btnText: String,
    val selectBtnText: String,
    val introTitle: String,
    val descUMId: String,
)
