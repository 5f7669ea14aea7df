package app.scenes.lib.manager.scenes

import app.scenes.lib.entity.CoolDownTaskResult
import app.scenes.lib.entity.LottieConfig
import app.scenes.lib.entity.SceneInfo

/** A tool scene (boost, uninstall clean, ...): what it shows and the steps it runs. */
abstract class BaseScenes {
    /**
     * Each scene must supply all six parts; none has a default here.
     */
    abstract fun getSceneInfo(): SceneInfo
    abstract fun getIconRes(): Int
    abstract fun getDescriptions(): List<String>
    abstract fun getJunkTypes(): List<Int>
    abstract fun getTaskData(): CoolDownTaskResult
    abstract fun getLottieConfig(): LottieConfig
}
