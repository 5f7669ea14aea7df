package app.clean.widget.anim;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.clean.ui.home.CleanupColors;
import app.clean.base.util.ThemeColorProvider;

/**
 * Builds the header that marks the finished scan: a bar of the primary colour laid over the top of
 * the anchor button, raised by an offset, and takes an old header back off the layout.
 */
public final class TransitionHelper {

    /** Removes a header made earlier from its layout; null does nothing. */
    public void attachView(View header) {
        // Only a header that is still attached to a ViewGroup is removed; null or a detached
        // header is left as it is.
        if (header != null && header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
    }

    /** A header as wide as the anchor and height pixels high, offset pixels above its top. */
    public View createHeaderView(ConstraintLayout root, View anchor, float height, float offset, float elevation) {
        // The header's constraints refer to the anchor by id, so an anchor without one is given a
        // generated id first; with NO_ID the constraints would not tie to the anchor.
        if (anchor.getId() == View.NO_ID) {
            anchor.setId(View.generateViewId());
        }
        View header = new View(root.getContext());
        header.setBackgroundColor(ThemeColorProvider.INSTANCE.getColor(CleanupColors.primaryColor));
        // The width is the anchor's width at this moment, so it is 0 before the anchor is laid
        // out; the height is cut to whole pixels, e.g. 12.7f gives 12.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(anchor.getWidth(), (int) height);
        params.startToStart = anchor.getId();
        params.topToTop = anchor.getId();
        header.setLayoutParams(params);
        // A negative translation lifts the header above the anchor's top, e.g. offset 20 moves it
        // up 20 pixels.
        header.setTranslationY(-offset);
        header.setElevation(elevation);
        root.addView(header);
        return header;
    }

    /** createHeaderView with the defaults of the arguments whose bits are set in mask (16: elevation 0). */
    public static View createHeaderView$default(TransitionHelper helper, ConstraintLayout root, View anchor,
            float height, float offset, float elevation, int mask, Object marker) {
        // Bit 16 stands for the fifth argument, elevation; the other arguments are used as passed.
        if ((mask & 16) != 0) {
            elevation = 0f;
        }
        return helper.createHeaderView(root, anchor, height, offset, elevation);
    }
}
