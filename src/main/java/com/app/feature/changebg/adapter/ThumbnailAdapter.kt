package com.app.feature.changebg.adapter

import android.widget.ImageView
import app.changebg.R
import com.app.feature.common.model.ThumbnailItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The editor's strip of backgrounds; the selected one is framed. */
class ThumbnailAdapter(data: MutableList<ThumbnailItem>) :
    BaseQuickAdapter<ThumbnailItem, BaseViewHolder>(R.layout.change_bg_item_thumbnail, data) {
    /**
     * -1 means nothing is selected, because no bound position equals it.
     */
    var selectedPosition = -1
        private set

    /**
     * Only stores the position; cells show the change the next time they are bound.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun convert(holder: BaseViewHolder, item: ThumbnailItem) {
        holder.setText(R.id.change_bg_thumbnail_name, item.name)
        // Uses the holder's current position, so the frame follows the item when the list shifts.
        val selected = holder.bindingAdapterPosition == selectedPosition
        holder.itemView.setBackgroundResource(if (selected) R.color.change_bg_button else android.R.color.transparent)
        Glide.with(holder.itemView).load(item.thumbnailUrl).into(holder.getView<ImageView>(R.id.change_bg_thumbnail_image))
    }
}
