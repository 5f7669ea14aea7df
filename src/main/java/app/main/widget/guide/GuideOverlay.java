package app.main.widget.guide;

import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.FragmentActivity;

import com.app.base.guide.widget.GuideLayout;
import com.mc.cpyr.guide.Guide;

/**
 * A guide shown over an activity: a mask with the target cut out, the builder's items beside it,
 * and the builder's listeners for taps on and off the target. Back or the activity stopping also
 * takes it away (Guide).
 */
public final class GuideOverlay {
    private final GuideOverlayBuilder builder;
    private final Guide guide = new Guide();
    private FragmentActivity activity;
    private GuideLayout layout;

    GuideOverlay(GuideOverlayBuilder builder) {
        this.builder = builder;
    }

    public boolean isShowing() {
        // False once the layout is detached by any means, so show() may run again even without
        // dismiss().
        return layout != null && layout.getParent() != null;
    }

    public void show(FragmentActivity activity) {
        // A second show while showing does nothing, even on another activity.
        if (isShowing()) {
            return;
        }
        // Kept so that show() and dismiss() can use it later.
        this.activity = activity;
        layout = new GuideLayout(activity, this, builder);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(layout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Lets Guide act on this overlay.
        guide.guideHelper = this;
        guide.setContainer(layout);
        layout.setOnKeyListener(guide);
        // Focusable in touch mode so the layout can take focus and receive key events such as
        // back.
        layout.setFocusableInTouchMode(true);
        layout.requestFocus();
        // Removed again in dismiss().
        activity.getLifecycle().addObserver(guide);
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onShow();
        }
    }

    /** Shows the guide again on the activity it was last shown on. */
    public void show() {
        if (activity != null) {
            show(activity);
        }
    }

    public void dismiss() {
        // Never shown, or already dismissed, so onDismiss fires once per show.
        if (layout == null) {
            return;
        }
        ViewParent parent = layout.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(layout);
        }
        // activity is kept so show() can bring the guide back.
        layout = null;
        activity.getLifecycle().removeObserver(guide);
        if (builder.visibilityListener != null) {
            builder.visibilityListener.onDismiss();
        }
    }
}
