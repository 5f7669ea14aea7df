package app.feature.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of layout splash_ad, as the view-binding generator writes it. */
public final class SplashAdBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final AppCompatImageView bgSplash;
    public final FrameLayout container;

    private SplashAdBinding(FrameLayout rootView, AppCompatImageView bgSplash, FrameLayout container) {
        this.rootView = rootView;
        this.bgSplash = bgSplash;
        this.container = container;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static SplashAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root itself comes back; it is added by hand only when asked,
        // and parent must then be non-null.
        View root = inflater.inflate(R.layout.splash_ad, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws unless splash_ad's root is a FrameLayout; a missing id leaves that field
        // null.
        return new SplashAdBinding((FrameLayout) root, root.findViewById(R.id.bg_splash),
                root.findViewById(R.id.container));
    }
}
