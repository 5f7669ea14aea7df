/*
 * Shows recommended business menu items as RecyclerView rows with an icon and a name taken from
 * the scene registered for each item's menu id. Holders inflate the recommend row layout and set
 * up their click handler once, at creation. On a tap, the handler looks up the current item by
 * layoutPosition and passes it to the base adapter's click listener. Unlike the home rows, these
 * rows have no subtitle.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.cleanup.module.R
import app.cleanup.home.data.HomeDataImpl
import app.databinding.CleanupItemMenuRecommendBinding
import com.app.base.ui.adapter.BaseMenuAdapter
import app.cleanup.home.model.MenuBusinessItem
import app.scenes.lib.manager.scenes.BaseScenes
import com.app.scenes.scene.base.manager.MenuRepository
import app.ui.base.util.ViewClickKt.onceClick

class RecommendMenuAdapter : BaseMenuAdapter<MenuBusinessItem>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        return RecommendMenuHolder(
            inflater.inflate(
                R.layout.cleanup_item_menu_recommend,
                parent,
                false
            )
        )
    }

    inner class RecommendMenuHolder(itemView: View) :
        BaseMenuHolder<MenuBusinessItem, CleanupItemMenuRecommendBinding>(itemView) {

        init {
            // Looking up the item at tap time, rather than capturing it in bind, keeps clicks in
            // step with recycled rows; the cast assumes the entry is a MenuBusinessItem.
            onceClick(itemView) {
                clickListener()?.onItemClick(
                    it, layoutPosition, dataSource().items()[layoutPosition] as MenuBusinessItem
                )
            }
        }

        override fun bind(data: MenuBusinessItem) {
            val scene: BaseScenes? = MenuRepository.getInstance().findMenu(data.menuId())
            // No scene registered for this id: show a placeholder name only
            if (scene == null) {
                mBinding.menuNameTv.text = "未知菜单"
                return
            }
            // The icon comes from the same menu id as the scene, through a HomeDataImpl created
            // for each bind.
            mBinding.menuIv.setImageResource(HomeDataImpl().getIconRes(data.menuId()))
            mBinding.menuNameTv.text = scene.getSceneInfo().title
        }
    }
}
