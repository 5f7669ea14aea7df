package app.sdk.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of layout ad_default_native. */
public final class AdDefaultNativeBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout container;
    public final ImageView adIconIv;
    public final TextView adTitleTv;
    public final TextView adDescTv;
    public final TextView adBtn;
    public final ImageView adLogoIv;

    private AdDefaultNativeBinding(View rootView) {
        this.rootView = rootView;
        // Looked up without checks; an id missing from the layout leaves its field null.
        container = rootView.findViewById(R.id.container);
        adIconIv = rootView.findViewById(R.id.adIconIv);
        adTitleTv = rootView.findViewById(R.id.adTitleTv);
        adDescTv = rootView.findViewById(R.id.adDescTv);
        adBtn = rootView.findViewById(R.id.adBtn);
        adLogoIv = rootView.findViewById(R.id.adLogoIv);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static AdDefaultNativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand, so the returned root is the layout's own root. A
        // null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.ad_default_native, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AdDefaultNativeBinding(root);
    }
}
