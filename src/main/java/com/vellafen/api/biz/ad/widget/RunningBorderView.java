/*
 * Draws an animated sweep-coloured border as this view's background and keeps it running only
 * while the view can actually be seen. The constructor builds the SweepBorderDrawable and installs
 * it as the background. Attach, layout and visibility callbacks each re-run updateAnimation, which
 * starts or stops the drawable. Detach stops it directly.
 */
package com.vellafen.api.biz.ad.widget;

import android.content.res.Resources;
import android.view.View;

import app.ads.nativead.ui.SweepBorderDrawable;

public final class RunningBorderView extends android.view.View {
    /**
     * Same drawable that is set as the background, kept so the callbacks can start and stop it.
     */
    public SweepBorderDrawable boardDrawable;
    
    // Runs the border animation only while the view is visible, attached and laid out
    public final void updateAnimation() {
        if (getVisibility() == View.VISIBLE && isAttachedToWindow() && getWidth() > 0 && getHeight() > 0) {
            boardDrawable.start();
        } else {
            boardDrawable.stop();
        }
    }
    
    @java.lang.Override()
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateAnimation();
    }
    
    @java.lang.Override()
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The view still counts as attached during this call, so the animation is stopped here.
        boardDrawable.stop();
    }
    
    @java.lang.Override()
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout is where width and height first become non-zero, so attaching alone may not start
        // the animation.
        updateAnimation();
    }
    
    @java.lang.Override()
    public void onVisibilityChanged(@org.jetbrains.annotations.NotNull()
    android.view.View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        updateAnimation();
    }
    
    public RunningBorderView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Resources resources = getResources();
        // 4dp converted to pixels
        float borderSize = resources.getDisplayMetrics().density * 4.0F;
        // On a density 2.0 screen both size arguments are 8px. The first colour is repeated at the
        // end, so the sweep comes back to its starting colour.
        SweepBorderDrawable drawable = new SweepBorderDrawable(borderSize, borderSize, 1000L,
                new int[]{0xFFF44336, 0xFFFF9800, 0xFFFFEB3B, 0xFF4CAF50,
                        0xFF00BCD4, 0xFF3F51B5, 0xFF5E35B1, 0xFFF44336});
        // As the background, the drawable is drawn at the view's own bounds.
        setBackgroundDrawable(drawable);
        boardDrawable = drawable;
    }
    
    public RunningBorderView(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.Nullable()
    android.util.AttributeSet attrs) {
        // Two-argument form used for inflation from XML, with no default style attribute.
        this(context, attrs, 0);
    }
}
