package app.ads.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of layout ad_tmpl_card_btn_image. */
public final class AdTmplCardBtnImageBinding implements ViewBinding {
    private final View rootView;
    public final Button btn;
    public final ImageView icon;
    public final FrameLayout media;
    public final TextView title;

    /**
     * findViewById leaves a field null when the layout lacks that id.
     */
    private AdTmplCardBtnImageBinding(View rootView) {
        this.rootView = rootView;
        btn = rootView.findViewById(R.id.btn);
        icon = rootView.findViewById(R.id.icon);
        media = rootView.findViewById(R.id.media);
        title = rootView.findViewById(R.id.title);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdTmplCardBtnImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root itself, so the returned root is always
        // the inflated view. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ad_tmpl_card_btn_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdTmplCardBtnImageBinding(root);
    }
}
