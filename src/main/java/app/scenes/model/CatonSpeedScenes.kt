/*
 * Defines the slow-phone speed-up scene by overriding BaseScenes hooks that each return fixed
 * data: scene metadata, icon, two description lines, junk type codes, three scripted tasks and
 * animation settings. It keeps no state, and the overrides that return objects build a new one on
 * each call.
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

class CatonSpeedScenes : BaseScenes() {
    override fun getSceneInfo(): SceneInfo = SceneInfo(
        id = 33,
        name = "caton_speed",
        title = "卡慢优化",
        subTitle = "提升手机性能",
        subDesc = "",
        btnText = "立即清理",
        selectBtnText = "清理完成",
        introTitle = "当前手机优化最佳",
        descUMId = "home_caton_click",
    )


    override fun getIconRes(): Int = Drawables.scenes_icon_guide_caton_speed

    override fun getDescriptions(): List<String> = listOf(
        "后台运行程序过多",
        "手机性严重降低",
    )

    override fun getJunkTypes(): List<Int> {
        return listOf(
            7,
            8
        )
    }

    /**
     * Each task suspends 700 ms with delay and then returns true, so the three take about 2100 ms
     * if run one after another.
     */
    override fun getTaskData(): CoolDownTaskResult = CoolDownTaskResult(
        title = "卡慢优化中...",
        tipsText = "",
        taskListFirst = mutableListOf(
            TaskItem("正在优化手机残留") {
                delay(700); true
            },
            TaskItem("正在优化手机内存") {
                delay(700); true
            },
            TaskItem("正在释放手机空间") {
                delay(700); true
            },
        )
    )


    /**
     * The three hosts form adjacent ranges 0–40, 40–80 and 80–94, each starting where the previous
     * one ends.
     */
    override fun getLottieConfig(): LottieConfig = LottieConfig(
        imagesDirPath = "scenes/lottieFiles/caton_speed/images",
        animationPath = "scenes/lottieFiles/caton_speed/data.json",
        infoHost = CoolDownHost(0, 40),
        listHost = CoolDownHost(40, 80),
        resultHost = CoolDownHost(80, 94)
    )

}
