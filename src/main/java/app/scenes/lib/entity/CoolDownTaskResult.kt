package app.scenes.lib.entity

/** A scene's task page: title, tip and the steps run in order. */
data class CoolDownTaskResult(
    val title: String,
    val tipsText: String,
    val taskListFirst: MutableList<TaskItem>,
)
