/*
 * A guide click callback for the second guide's target: it passes the tap to an optional listener,
 * then closes the guide.
 */
package app.guide.builder;

import android.view.View;

import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

public final class SecondGuideClickListener implements GuideOverlayBuilder.OnGuideClickListener {
    private final View.OnClickListener clickListener;

    public SecondGuideClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public final void onGuideClick(View view, GuideOverlay guide) {
        View.OnClickListener l = clickListener;
        if (l != null) {
            l.onClick(view);
        }
        // Reached whether or not a listener was given.
        if (guide != null) {
            guide.dismiss();
        }
    }
}
