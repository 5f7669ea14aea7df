package app.cleanup.home.domain

import app.cleanup.home.model.MenuBusinessItem
import app.cleanup.home.model.MenuCategory
import app.cleanup.home.model.MenuItem

/** The cleanup home's tool menus: the home grid, the business grid and each tool's icon. */
interface HomeRepository {
    suspend fun getHomeMenuList(): List<MenuItem>

    suspend fun saveHomeMenuList(list: List<MenuItem>): Boolean

    /**
     * Unlike the other methods this one does not suspend, so callers need no coroutine for it.
     */
    fun getIconRes(id: Int): Int

    suspend fun saveBusinessMenuList(list: List<MenuBusinessItem>): Boolean

    suspend fun getBusinessMenuList(): List<MenuBusinessItem>

    suspend fun getMenuCategories(): List<MenuCategory>
}
