package com.app.base.guide.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import app.main.widget.guide.GuideItem;
import app.main.widget.guide.GuideOverlay;
import app.main.widget.guide.GuideOverlayBuilder;

/** The view of a guide overlay: the mask, the target's hole, the items and the touch handling. */
public final class GuideLayout extends FrameLayout {
    private final GuideOverlay overlay;
    private final View targetView;
    private final int padding;
    private final float corner;
    private final boolean overlayTarget;
    private final boolean outsideTouchable;
    private final GuideOverlayBuilder.OnGuideClickListener targetClick;
    private final GuideOverlayBuilder.OnGuideClickListener outsideClick;
    private final List<GuideItem> items;
    private final List<View> itemViews = new ArrayList<>();
    private final Paint mask = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF target = new RectF();

    public GuideLayout(Context context, GuideOverlay overlay, GuideOverlayBuilder builder) {
        super(context);
        this.overlay = overlay;
        targetView = builder.targetView;
        padding = builder.highlightPadding;
        corner = builder.highlightCorner;
        overlayTarget = builder.overlayTarget;
        outsideTouchable = builder.outsideTouchable;
        targetClick = builder.targetClickListener;
        outsideClick = builder.outsideClickListener;
        items = builder.items;
        // alpha goes straight into the mask colour, from 0 to 255. For example, 153 gives black at
        // 60%.
        mask.setColor(Color.argb(builder.alpha, 0, 0, 0));
        LayoutInflater inflater = LayoutInflater.from(context);
        for (GuideItem item : items) {
            View view = item.createView(inflater);
            itemViews.add(view);
            // Added in list order, so later items draw over earlier ones. itemViews keeps the same
            // index as items, which onLayout relies on.
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** The target's bounds in this layout, padded. */
    public RectF getTargetRect() {
        // Returns the same RectF every time, updated in place on each layout. Copy it to keep a
        // value.
        return target;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Both positions are window coordinates, and their difference puts the target in this
        // layout's coordinates.
        int[] own = new int[2];
        int[] at = new int[2];
        getLocationInWindow(own);
        targetView.getLocationInWindow(at);
        // For example, a target at x 300 with this layout at x 100 and padding 8 gives a left edge
        // of 192.
        target.set(at[0] - own[0] - padding, at[1] - own[1] - padding,
                at[0] - own[0] + targetView.getWidth() + padding, at[1] - own[1] + targetView.getHeight() + padding);
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < items.size(); i++) {
            GuideItem item = items.get(i);
            View view = itemViews.get(i);
            // These are the sizes from FrameLayout's measure pass with WRAP_CONTENT, so the item
            // keeps its own size.
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            float x;
            float y;
            // Type 1 places the item left of the target, 2 right of it, 3 below it and 4 above it.
            // Any other value sets the item's corner at the target's top-left.
            switch (item.getType()) {
                case 1:
                    x = target.left - w;
                    y = alongVertical(item.getGravity(), h);
                    break;
                case 2:
                    x = target.right;
                    y = alongVertical(item.getGravity(), h);
                    break;
                case 3:
                    x = alongHorizontal(item.getGravity(), w);
                    y = target.bottom;
                    break;
                case 4:
                    x = alongHorizontal(item.getGravity(), w);
                    y = target.top - h;
                    break;
                default:
                    x = target.left;
                    y = target.top;
                    break;
            }
            // Offsets are in dp. At density 2.75, an offset of 10 is 27.5px and rounds to 28.
            int l = Math.round(x + item.getOffsetX() * density);
            int t = Math.round(y + item.getOffsetY() * density);
            view.layout(l, t, l + w, t + h);
        }
    }

    private float alongHorizontal(int gravity, int w) {
        // START masks to LEFT and END to RIGHT. No horizontal gravity aligns the item with the
        // target's left edge.
        switch (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
            case Gravity.CENTER_HORIZONTAL:
                // For a target from 100 to 300 and w 80, this gives 200 - 40 = 160.
                return target.centerX() - w / 2f;
            case Gravity.RIGHT:
                return target.right - w;
            default:
                return target.left;
        }
    }

    private float alongVertical(int gravity, int h) {
        switch (gravity & Gravity.VERTICAL_GRAVITY_MASK) {
            case Gravity.CENTER_VERTICAL:
                return target.centerY() - h / 2f;
            case Gravity.BOTTOM:
                return target.bottom - h;
            default:
                return target.top;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        // EVEN_ODD makes the inner round rect a hole in the full rectangle, so the target shows
        // through the mask.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!overlayTarget) {
            path.addRoundRect(target, corner, corner, Path.Direction.CW);
        }
        canvas.drawPath(path, mask);
        // The mask is drawn before the children, so items draw over it.
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Hit-testing uses the padded rect, so the padding counts as part of the target.
        boolean onTarget = target.contains(event.getX(), event.getY());
        if (!onTarget && outsideTouchable) {
            // The touch goes on to the views under the guide; the outside listener hears of it once.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && outsideClick != null) {
                outsideClick.onGuideClick(this, overlay);
            }
            // Returning false on the down gives up the whole gesture in this view.
            return false;
        }
        // Clicks fire on ACTION_UP, judged by where the finger lifts.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            GuideOverlayBuilder.OnGuideClickListener listener = onTarget ? targetClick : outsideClick;
            if (listener != null) {
                listener.onGuideClick(onTarget ? targetView : this, overlay);
            }
        }
        // Every other touch is consumed, so the views under the guide receive none.
        return true;
    }
}
