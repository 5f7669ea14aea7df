package com.app.core.wallpaper.adapter

import android.widget.ImageView
import com.app.core.utils.model.WallpaperItem
import com.app.core.wallpaper.R
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** Full-page preview cells: each shows its wallpaper (a video's first frame) as the cover. */
class WallpaperPreviewAdapter(list: ArrayList<WallpaperItem>) :
    BaseQuickAdapter<WallpaperItem, BaseViewHolder>(R.layout.wallpaper_item_detail, list) {

    override fun convert(holder: BaseViewHolder, item: WallpaperItem) {
        val cover = holder.getView<ImageView>(R.id.wallpaper_item_detail_img)
        // Glide.with(cover) ties the request to the cell's view, so a recycled cell's earlier load
        // is replaced.
        Glide.with(cover).load(item.url).into(cover)
    }
}
