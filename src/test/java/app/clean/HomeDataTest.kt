package app.clean

import app.cleanup.home.data.HomeDataImpl
import app.cleanup.home.model.MenuBusinessItem
import app.cleanup.home.model.MenuItem
import app.cleanup.home.storage.MenuStorage
import com.jiwandroidpiz.chuctsalloy.vdg.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** clean-4: the tool menus fall back to their defaults, and what is saved is read back. */
@RunWith(RobolectricTestRunner::class)
class HomeDataTest {
    private val data = HomeDataImpl()

    @Test
    fun emptyOrUnreadableStorageGivesTheDefaultMenus() = runBlocking {
        // An empty string and text that is not JSON both have to fall back to the default menus.
        MenuStorage.getInstance().homeMenuListJson = ""
        MenuStorage.getInstance().businessMenuListJson = "not json"
        assertEquals(listOf(1, 10, 33), data.getHomeMenuList().map { it.menuId() })
        val business = data.getBusinessMenuList()
        assertEquals(listOf(6, 8, 2, 5, 13, 3, 11, 7, 14), business.map { it.menuId() })
        // Hot items keep the order they have in the full business menu.
        assertEquals(listOf(6, 13, 3, 7), business.filter { it.hot }.map { it.menuId() })
    }

    @Test
    fun savedMenusAreReadBack() = runBlocking {
        // Saved lists come back with their order and their hot flags intact.
        data.saveHomeMenuList(listOf(MenuItem(2), MenuItem(13)))
        data.saveBusinessMenuList(listOf(MenuBusinessItem(5, hot = true)))
        assertEquals(listOf(2, 13), data.getHomeMenuList().map { it.menuId() })
        val business = data.getBusinessMenuList().single()
        assertEquals(5, business.menuId())
        assertEquals(true, business.hot)
    }

    @Test
    fun iconsByToolIdWithSpeedUpForUnknownIds() {
        assertEquals(R.drawable.cleanup_icon_scenes_cool_down, data.getIconRes(2))
        // Any id without its own icon, such as 999, gets the phone-speed icon.
        assertEquals(R.drawable.cleanup_icon_scenes_phone_speed, data.getIconRes(999))
    }
}
