package com.app.scenes.scene.base.manager

import app.scenes.lib.manager.scenes.BaseScenes
import app.scenes.model.CatonSpeedScenes
import app.scenes.model.UninstallCleanScenes

/** The tool scenes that the cleanup home's menus open, by menu id. */
class MenuRepository private constructor() {
    /**
     * These scenes are made once, together with the single instance.
     */
    private val scenes: List<BaseScenes> = listOf(CatonSpeedScenes(), UninstallCleanScenes())

    /**
     * The first scene with a matching id wins. It returns null when none matches.
     */
    fun findMenu(id: Int): BaseScenes? = scenes.firstOrNull { it.getSceneInfo().id == id }

    companion object {
        private val instance = MenuRepository()

        @JvmStatic
        fun getInstance(): MenuRepository = instance
    }
}
