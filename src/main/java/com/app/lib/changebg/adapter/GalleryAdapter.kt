package com.app.lib.changebg.adapter

import android.widget.ImageView
import app.changebg.R
import com.app.lib.changebg.model.GalleryImage
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The album's photos in the gallery dialog. */
class GalleryAdapter : BaseQuickAdapter<GalleryImage, BaseViewHolder>(R.layout.change_bg_item_thumbnail) {
    /**
     * Reuses the editor's thumbnail cell layout.
     */
    override fun convert(holder: BaseViewHolder, item: GalleryImage) {
        holder.setText(R.id.change_bg_thumbnail_name, item.name)
        // path is a content uri, which Glide loads directly.
        Glide.with(holder.itemView).load(item.path).into(holder.getView<ImageView>(R.id.change_bg_thumbnail_image))
    }
}
