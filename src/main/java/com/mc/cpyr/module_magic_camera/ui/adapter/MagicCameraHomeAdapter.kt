package com.mc.cpyr.module_magic_camera.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mc.cpyr.module_magic_camera.R
import com.mc.cpyr.module_magic_camera.bean.MagicCameraHomeItem

/** The grid of effects on the magic camera home. */
class MagicCameraHomeAdapter(items: MutableList<MagicCameraHomeItem>) :
    BaseQuickAdapter<MagicCameraHomeItem, BaseViewHolder>(R.layout.magic_item_home, items) {

    /**
     * All three views are set on every bind, so a recycled holder never keeps a previous item's
     * icon or text.
     */
    override fun convert(holder: BaseViewHolder, item: MagicCameraHomeItem) {
        holder.setImageResource(R.id.magic_item_icon, item.iconRes)
            .setText(R.id.magic_item_title, item.title)
            .setText(R.id.magic_item_desc, item.desc)
    }
}
