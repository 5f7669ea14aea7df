/*
 * List adapter that binds ImageItem data into the wallpaper_item_show_image layout: three text
 * fields, a loading label, a sized image view, and a Glide load whose listener hides the label
 * once the image arrives. Clicks on the card view are delivered through the adapter's child click
 * listener.
 */
package app.wallpaper.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.app.main.wallpaper.R;
import com.app.main.wallpaper.data.ImageItem;

public final class WallpaperImageAdapter extends BaseQuickAdapter<ImageItem, BaseViewHolder> {

    public WallpaperImageAdapter(List<ImageItem> list) {
        super(R.layout.wallpaper_item_show_image, list);
        addChildClickViewIds(R.id.item_card_view);
    }

    @Override
    public int getDefItemCount() {
        // A null data list counts as zero items.
        return getData() != null ? getData().size() : 0;
    }

    @Override
    public void convert(final BaseViewHolder holder, ImageItem e) {
        holder.setText(R.id.item_tv_image_text, e.getImageText());
        holder.setText(R.id.item_tv_user_count, e.getUserCount());
        holder.setText(R.id.item_tv_zan, e.getZanCount());
        // Set back to visible on every bind, because rows are reused and an earlier load may have
        // hidden the label.
        holder.setVisible(R.id.item_tv_loading, true);

        final ImageView entity = (ImageView) holder.getView(R.id.item_image);
        ViewGroup.LayoutParams layoutParams = entity.getLayoutParams();
        // The view is sized from the item before loading, and Glide is asked for the same width
        // and height through override, so the decoded image matches the view's size.
        layoutParams.width = e.getWidth();
        layoutParams.height = e.getHeight();
        entity.setLayoutParams(layoutParams);
        String imageUrl;
        // An empty image URL falls back to the alternate URL; getImageUrl must not return null, or
        // the length() call throws.
        if (e.getImageUrl().length() > 0) {
            imageUrl = e.getImageUrl();
        } else {
            imageUrl = e.getFallbackUrl();
        }
        Glide.with(entity)
                .load(imageUrl)
                .override(e.getWidth(), e.getHeight())
                .dontAnimate()
                .listener(new ImageLoadListener(holder))
                .into(entity);
    }
}
