/*
 * Saves and restores the home and business menu lists as JSON strings in MenuStorage, with
 * MenuListJson doing the conversion and storage work running on the IO dispatcher. Each getter
 * parses the stored string into its list type. If the string is empty, or it parses to null or an
 * empty list, the getter returns a fixed default list instead. The savers store an empty string
 * when serialization gives null, so the next read falls back to the defaults. getIconRes maps menu
 * ids to drawable icons.
 */
package app.cleanup.home.data

import app.cleanup.R
import app.cleanup.home.domain.HomeRepository
import app.cleanup.home.model.MenuBusinessItem
import app.cleanup.home.model.MenuCategory
import app.cleanup.home.model.MenuItem
import app.cleanup.home.storage.MenuStorage
import app.network.MenuListJson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeDataImpl : HomeRepository {

    override suspend fun getHomeMenuList(): List<MenuItem> {
        return withContext(Dispatchers.IO) {
            val json = MenuStorage.getInstance().homeMenuListJson
            var res = if (json.isNotEmpty()) {
                // The anonymous TypeToken subclass keeps the generic List<MenuItem> type, which
                // erasure would otherwise drop, so the parser knows the element type.
                val type = object : TypeToken<List<MenuItem>>() {}.type
                MenuListJson.fromJson<List<MenuItem>>(json, type)
            } else {
                null
            }
            // Nothing stored yet: fall back to the default home menu
            if (res == null || res.isEmpty()) {
                // The defaults are MenuBusinessItem instances with ids 1, 10 and 33, and each of
                // those ids has its own icon in getIconRes.
                res = ArrayList<MenuItem>()
                res.add(MenuBusinessItem(id = 1))
                res.add(MenuBusinessItem(id = 10))
                res.add(MenuBusinessItem(id = 33))
            }
            return@withContext res
        }
    }

    override suspend fun saveHomeMenuList(list: List<MenuItem>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = MenuListJson.toJson(list)
            // A null result is stored as an empty string, so getHomeMenuList later returns the
            // three default items.
            MenuStorage.getInstance().homeMenuListJson = json ?: ""
            // The result is true whenever this block finishes, because nothing here checks the
            // write.
            true
        }
    }

    /**
     * Any id without a branch, for example 99, falls through to the same phone-speed icon that id
     * 1 uses.
     */
    override fun getIconRes(id: Int): Int {
        return when (id) {
            1 -> R.drawable.cleanup_icon_scenes_phone_speed
            10 -> R.drawable.cleanup_icon_scenes_camera_check
            33 -> R.drawable.cleanup_icon_scenes_caton_speed
            13 -> R.drawable.cleanup_icon_scenes_uninstall_clean
            2 -> R.drawable.cleanup_icon_scenes_cool_down
            6 -> R.drawable.cleanup_icon_scenes_network_speed
            5 -> R.drawable.cleanup_icon_scenes_power_save
            14 -> R.drawable.cleanup_icon_scenes_signal_speed
            8 -> R.drawable.cleanup_icon_scenes_short_video
            3 -> R.drawable.cleanup_icon_scenes_wechat_clean
            11 -> R.drawable.cleanup_icon_scenes_qq_clean
            7 -> R.drawable.cleanup_icon_scenes_antivirus
            else -> R.drawable.cleanup_icon_scenes_phone_speed
        }
    }

    override suspend fun saveBusinessMenuList(list: List<MenuBusinessItem>): Boolean {
        return withContext(Dispatchers.IO) {
            val json = MenuListJson.toJson(list)
            // A null result is stored as an empty string, so getBusinessMenuList later returns the
            // nine default items.
            MenuStorage.getInstance().businessMenuListJson = json ?: ""
            true
        }
    }

    override suspend fun getBusinessMenuList(): List<MenuBusinessItem> {
        return withContext(Dispatchers.IO) {
            val json = MenuStorage.getInstance().businessMenuListJson
            var res = if (json.isNotEmpty()) {
                val type = object : TypeToken<List<MenuBusinessItem>>() {}.type
                MenuListJson.fromJson<List<MenuBusinessItem>>(json, type)
            } else {
                null
            }
            // Nothing stored yet: fall back to the default business menu
            if (res == null || res.isEmpty()) {
                res = ArrayList<MenuBusinessItem>()
                // Of the nine default ids, only 6, 13, 3 and 7 set hot = true. The others keep the
                // constructor's default for hot.
                res.add(MenuBusinessItem(6, hot = true))
                res.add(MenuBusinessItem(8))
                res.add(MenuBusinessItem(2))
                res.add(MenuBusinessItem(5))
                res.add(MenuBusinessItem(13, hot = true))
                res.add(MenuBusinessItem(3, hot = true))
                res.add(MenuBusinessItem(11))
                res.add(MenuBusinessItem(7, hot = true))
                res.add(MenuBusinessItem(14))
            }
            return@withContext res
        }
    }

    override suspend fun getMenuCategories(): List<MenuCategory> {
        return emptyList()
    }
}
