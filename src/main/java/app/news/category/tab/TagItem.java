package app.news.category.tab;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** A feed picture by its URL; without one the placeholder shows. */
public final class TagItem implements FeedItem {
    public final String url;

    public TagItem(String url) {
        this.url = url;
    }

    @Override
    public void loadInto(ImageView view) {
        // A null url leaves the placeholder in view, because no error or fallback image is set.
        Glide.with(view).load(url).placeholder(R.drawable.nf_image_placeholder).into(view);
    }
}
