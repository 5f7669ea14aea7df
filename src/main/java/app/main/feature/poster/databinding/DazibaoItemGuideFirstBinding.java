package app.main.feature.poster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import app.main.feature.poster.R;

/** View binding of dazibao_item_guide_first (the tappable image of the first poster guide). */
public final class DazibaoItemGuideFirstBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final ImageView guideIv;

    private DazibaoItemGuideFirstBinding(FrameLayout rootView) {
        this.rootView = rootView;
        // Null if the layout has no guide_iv.
        guideIv = rootView.findViewById(R.id.guide_iv);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static DazibaoItemGuideFirstBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are ignored. The caller attaches the root.
        View root = inflater.inflate(R.layout.dazibao_item_guide_first, null, false);
        // Throws ClassCastException if the layout's root isn't a FrameLayout.
        return new DazibaoItemGuideFirstBinding((FrameLayout) root);
    }
}
