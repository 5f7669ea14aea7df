package com.app.ui.main.data

import android.content.Context
import com.app.ui.main.model.ApkMenuItem
import com.app.ui.main.model.MineMenuItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The mine page's entries. The menu (with its badges) is kept in preferences once saved; until
 * then it is the default menu. The section item heads the other items.
 */
class MineRepository(context: Context) {
    private val prefs = context.getSharedPreferences("mine_menu", Context.MODE_PRIVATE)
    private val gson = Gson()

    fun getMenuItems(): List<MineMenuItem> {
        // Until a menu has been saved, the default menu is returned.
        val saved = prefs.getString(KEY_MENU, null) ?: return defaultMenu()
        return gson.fromJson(saved, object : TypeToken<List<MineMenuItem>>() {}.type)
    }

    fun saveMenuItems(list: List<MineMenuItem>) {
        // apply() writes to disk later, but a getMenuItems call made right after already sees the
        // new list.
        prefs.edit().putString(KEY_MENU, gson.toJson(list)).apply()
    }

    /** No app offers are configured in this build. */
    fun getApkItems(): List<ApkMenuItem> = emptyList()

    /**
     * The SECTION string itself serves as the section item.
     */
    fun getSectionItem(): Any = SECTION

    fun getOtherItems(): List<Any> = emptyList()

    /**
     * Type 0 starts with a badge message, and type 1 with status 1, meaning a video ad plays
     * before it opens.
     */
    private fun defaultMenu() = listOf(
        MineMenuItem(0, "幸运大转盘", 0, "HOT"),
        MineMenuItem(1, "刮刮乐", 1, ""),
        MineMenuItem(2, "抽奖", 0, ""),
        MineMenuItem(3, "猜成语", 0, ""),
        MineMenuItem(4, "更多功能", 0, ""),
        MineMenuItem(5, "精选页面", 0, "")
    )

    companion object {
        const val SECTION = "其他"
        private const val KEY_MENU = "menu_items"
    }
}
