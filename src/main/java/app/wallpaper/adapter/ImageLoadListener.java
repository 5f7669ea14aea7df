/*
 * Glide request listener bound to one adapter row. When an image loads, it hides that row's
 * loading label; when a load fails, it leaves the label visible.
 */
package app.wallpaper.adapter;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.app.main.wallpaper.R;

public final class ImageLoadListener implements RequestListener<Drawable> {
    private final BaseViewHolder holder;

    public ImageLoadListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model,
                                   Target<Drawable> target,
                                   DataSource dataSource,
                                   boolean isFirstResource) {
        holder.setVisible(R.id.item_tv_loading, false);
        // Returning false lets Glide go on to set the drawable on the target itself; returning
        // true would tell Glide the listener had already handled it.
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model,
                                Target<Drawable> target,
                                boolean isFirstResource) {
        // Returning false keeps Glide's default failure handling, such as showing an error
        // drawable if the request has one.
        return false;
    }
}
