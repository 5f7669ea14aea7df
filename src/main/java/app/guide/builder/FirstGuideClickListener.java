/*
 * A guide click callback that runs an optional click listener on the tapped view and then
 * dismisses the guide.
 */
package app.guide.builder;

import android.view.View;

import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

/**
 * 点击第一步引导内容的监听器
 */
public final class FirstGuideClickListener implements GuideOverlayBuilder.OnGuideClickListener {
    private final View.OnClickListener clickListener;

    public FirstGuideClickListener(View.OnClickListener l) {
        clickListener = l;
    }

    @Override
    public final void onGuideClick(View view, GuideOverlay guide) {
        View.OnClickListener l = clickListener;
        if (l != null) {
            l.onClick(view);
        }
        // Runs after the listener, and still runs when that listener is null.
        if (guide != null) {
            guide.dismiss();
        }
    }
}
