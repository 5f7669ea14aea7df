/*
 * Adapts a plain click listener to the guide's click callback, passing on only the tapped view and
 * leaving the overlay open.
 */
package app.guide.builder;

import android.view.View;

import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

public final class ClickOnlyListener implements GuideOverlayBuilder.OnGuideClickListener {
    private final View.OnClickListener clickListener;

    public ClickOnlyListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public final void onGuideClick(View view, GuideOverlay guide) {
        // A null listener makes the tap a no-op.
        View.OnClickListener l = clickListener;
        if (l != null) {
            l.onClick(view);
        }
    }
}
