/*
 * A shared, stateless guide click callback that closes the overlay it is handed and ignores the
 * tapped view.
 */
package app.guide.builder;

import android.view.View;

import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

public final class DismissOnlyListener implements GuideOverlayBuilder.OnGuideClickListener {
    public static final DismissOnlyListener instance = new DismissOnlyListener();

    private DismissOnlyListener() {
    }

    @Override
    public final void onGuideClick(View view, GuideOverlay guide) {
        // A null guide is skipped silently.
        if (guide != null) {
            guide.dismiss();
        }
    }
}
