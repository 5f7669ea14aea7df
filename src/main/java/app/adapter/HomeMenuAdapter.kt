/*
 * Shows home menu items as rows in a RecyclerView, filling each row from the scene that
 * MenuRepository registers for the item's menu id. The adapter inflates the home row layout for
 * every holder. Each holder sets up its click handler once, when it is created, and passes the
 * tapped view, its position and the item to the base adapter's click listener, if one is set.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.cleanup.module.R
import app.cleanup.home.data.HomeDataImpl
import app.databinding.ItemTitleBinding
import com.app.base.ui.adapter.BaseMenuAdapter
import app.cleanup.home.model.MenuItem
import app.scenes.lib.manager.scenes.BaseScenes
import com.app.scenes.scene.base.manager.MenuRepository
import app.ui.base.util.ViewClickKt.onceClick

class HomeMenuAdapter : BaseMenuAdapter<MenuItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return HomeMenuHolder(
            inflater.inflate(
                R.layout.cleanup_item_menu_home,
                parent,
                false
            )
        )
    }

    inner class HomeMenuHolder(itemView: View) : BaseMenuHolder<MenuItem, ItemTitleBinding>(itemView) {

        init {
            // The item is read from the data source by layoutPosition when the tap happens, so a
            // recycled holder reports the row it shows now; the cast assumes that entry is a
            // MenuItem.
            onceClick(itemView) {
                clickListener()?.onItemClick(
                    it, layoutPosition, dataSource().items()[layoutPosition] as MenuItem
                )
            }
        }

        override fun bind(data: MenuItem) {
            // The menu id is the single key: it selects both the scene for the text and, below,
            // the icon.
            val scene: BaseScenes? = MenuRepository.getInstance().findMenu(data.menuId())
            // No scene registered for this id: show a placeholder name only
            if (scene == null) {
                mBinding.titleTv.text = "未知菜单"
                return
            }
            // A new HomeDataImpl is built on every bind just to map the menu id to an icon
            // resource.
            mBinding.iconIv.setImageResource(HomeDataImpl().getIconRes(data.menuId()))
            mBinding.titleTv.text = scene.getSceneInfo().title
            mBinding.subtitleTv.text = scene.getSceneInfo().subTitle
        }
    }
}
