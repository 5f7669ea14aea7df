package app.main.widget.guide;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Settings of a guide overlay; build() makes the overlay, which is then shown on an activity. */
public final class GuideOverlayBuilder {
    /** A tap on the target or outside it; guide is the overlay the tap came from. */
    public interface OnGuideClickListener {
        void onGuideClick(View view, GuideOverlay guide);
    }

    public interface OnVisibilityListener {
        void onShow();

        void onDismiss();
    }

    public View targetView;
    /**
     * 178 of 255, about 70% opaque.
     */
    public int alpha = 178;
    public int highlightCorner;
    public int highlightPadding;
    public boolean overlayTarget;
    public boolean outsideTouchable;
    public OnVisibilityListener visibilityListener;
    public OnGuideClickListener targetClickListener;
    public OnGuideClickListener outsideClickListener;
    /**
     * The overlay reads this builder rather than a copy, so changes after build() reach it.
     */
    public final List<GuideItem> items = new ArrayList<>();

    public GuideOverlayBuilder setTargetView(View targetView) {
        this.targetView = targetView;
        return this;
    }

    /** The mask's opacity, 0 (clear) to 255. */
    public GuideOverlayBuilder setAlpha(int alpha) {
        // No range check. Values outside 0–255 are stored as given.
        this.alpha = alpha;
        return this;
    }

    /**
     * Corner radius of the highlight, in px.
     */
    public GuideOverlayBuilder setHighlightCorner(int px) {
        highlightCorner = px;
        return this;
    }

    /**
     * Padding around the highlighted target, in px.
     */
    public GuideOverlayBuilder setHighlightPadding(int px) {
        highlightPadding = px;
        return this;
    }

    /** True: the mask covers the target too; false: the target shows through a hole. */
    public GuideOverlayBuilder setOverlayTarget(boolean overlayTarget) {
        this.overlayTarget = overlayTarget;
        return this;
    }

    /** True: touches outside the target also reach the views under the guide. */
    public GuideOverlayBuilder setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return this;
    }

    public GuideOverlayBuilder setOnVisibilityListener(OnVisibilityListener listener) {
        visibilityListener = listener;
        return this;
    }

    public GuideOverlayBuilder setOnTargetClickListener(OnGuideClickListener listener) {
        targetClickListener = listener;
        return this;
    }

    public GuideOverlayBuilder setOnOutsideClickListener(OnGuideClickListener listener) {
        outsideClickListener = listener;
        return this;
    }

    public GuideOverlayBuilder addItem(GuideItem item) {
        items.add(item);
        return this;
    }

    public GuideOverlay build() {
        // Each call makes a new overlay sharing this builder.
        return new GuideOverlay(this);
    }
}
