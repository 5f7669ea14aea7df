/*
 * Inflates the content-ad template and looks up its title, description, icon, media and action
 * views once. Callers then fill them through these fields instead of searching the view tree.
 */
package app.ads.base.module.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of es_content_ad_view, the content-ad template. */
public final class EsContentAdViewBinding implements ViewBinding {
    private final View root;
    /**
     * Each view field holds whatever findViewById returned, so it is null when the inflated layout
     * lacks that id.
     */
    public final ViewGroup mediaContainer;
    public final ImageView iconImage;
    public final TextView descView;
    public final ImageView mediaImage;
    public final TextView actionView;
    public final TextView titleView;

    private EsContentAdViewBinding(View root) {
        this.root = root;
        mediaContainer = root.findViewById(R.id.media_container);
        iconImage = root.findViewById(R.id.icon_image);
        descView = root.findViewById(R.id.desc_view);
        mediaImage = root.findViewById(R.id.media_image);
        actionView = root.findViewById(R.id.action_view);
        titleView = root.findViewById(R.id.title_view);
    }

    public static EsContentAdViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching still gives the root the parent's layout
        // params. Parent must be non-null when attachToParent is true, since the root is then
        // added by hand.
        View root = inflater.inflate(R.layout.es_content_ad_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new EsContentAdViewBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
