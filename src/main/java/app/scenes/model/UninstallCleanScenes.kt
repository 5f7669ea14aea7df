/*
 * Defines the leftover-file cleanup scene as BaseScenes overrides that return fixed data: id 13,
 * icon, two description lines, junk type codes 6 and 14, three scripted tasks and animation
 * settings. It keeps no state.
 */
package app.scenes.model

import app.scenes.lib.manager.scenes.BaseScenes
import app.scenes.lib.entity.CoolDownHost
import app.scenes.lib.entity.CoolDownTaskResult
import app.scenes.lib.entity.LottieConfig
import app.scenes.lib.entity.SceneInfo
import app.scenes.lib.entity.TaskItem
import app.scenes.lib.Drawables
import kotlinx.coroutines.delay

/**
 * 卸载残留。
 */
class UninstallCleanScenes : BaseScenes() {
    override fun getSceneInfo(): SceneInfo = SceneInfo(
        id = 13,
        name = "uninstall_clean",
        title = "残留清理",
        subTitle = "软件留下的残留文件",
        subDesc = "",
        btnText = "立即清理",
        selectBtnText = "清理完成",
        introTitle = "已优化到最佳",
        descUMId = "home_uninstall_click",
    )

    override fun getIconRes(): Int = Drawables.scenes_icon_guide_uninstall_clean


    override fun getDescriptions(): List<String> = listOf(
        "卸载软件产生的文件垃圾",
        "卸载软件产生的图片垃圾",
    )

    override fun getJunkTypes(): List<Int> {
        return listOf(
            6,
            14
        )
    }


    /**
     * Each task waits 700 ms and then returns true, about 2100 ms for all three if run in
     * sequence. The step labels are only display text, because no task touches any file.
     */
    override fun getTaskData(): CoolDownTaskResult = CoolDownTaskResult(
        title = "卸载残留中...",
        tipsText = "",
        taskListFirst = mutableListOf(
            TaskItem("正在扫描卸载软件产生的垃圾") {
                delay(700); true
            },
            TaskItem("正在清理图片垃圾文件") {
                delay(700); true
            },
            TaskItem("正在清理软件垃圾文件") {
                delay(700); true
            },
        )
    )


    /**
     * The ranges 0–37, 37–87 and 87–137 are adjacent, and the list range and the result range each
     * span 50.
     */
    override fun getLottieConfig(): LottieConfig = LottieConfig(
        imagesDirPath = "scenes/lottieFiles/uclean/images",
        animationPath = "scenes/lottieFiles/uclean/data.json",
        infoHost = CoolDownHost(0, 37),
        listHost = CoolDownHost(37, 87),
        resultHost = CoolDownHost(87, 137)
    )
}
