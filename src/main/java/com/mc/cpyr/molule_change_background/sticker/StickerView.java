package com.mc.cpyr.molule_change_background.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.app.feature.changebg.sticker.DrawableSticker;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker layer over the edited background: draws its stickers above its children, lets a
 * finger drag the last one while unlocked (kept inside the view when constrained) and renders the
 * whole picture into a bitmap.
 */
public class StickerView extends FrameLayout {
    private final List<DrawableSticker> stickers = new ArrayList<>();
    private boolean locked;
    private boolean constrained;
    private float lastX;
    private float lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /** Adds a sticker centred in the view. */
    public void addSticker(DrawableSticker sticker) {
        // Uses the current size. Before layout the width is 0, so a 200-wide sticker lands at x
        // -100. setTranslate also drops any earlier transform.
        sticker.getMatrix().setTranslate((getWidth() - sticker.getWidth()) / 2f, (getHeight() - sticker.getHeight()) / 2f);
        stickers.add(sticker);
        invalidate();
    }

    public List<DrawableSticker> getStickers() {
        return stickers;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and stickers after, so stickers always cover them and later
        // stickers lie on top.
        super.dispatchDraw(canvas);
        for (DrawableSticker sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked || stickers.isEmpty()) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Only the last-added sticker moves, wherever the finger is.
            DrawableSticker sticker = stickers.get(stickers.size() - 1);
            float dx = event.getX() - lastX;
            float dy = event.getY() - lastY;
            if (constrained) {
                RectF bounds = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
                sticker.getMatrix().mapRect(bounds);
                // Clamps the step so the mapped bounds stay inside the view; with left at 10, a dx
                // of -30 becomes -10.
                dx = Math.max(-bounds.left, Math.min(dx, getWidth() - bounds.right));
                dy = Math.max(-bounds.top, Math.min(dy, getHeight() - bounds.bottom));
            }
            sticker.getMatrix().postTranslate(dx, dy);
            invalidate();
        }
        // Every event, DOWN included, records the point, so the first MOVE measures from the
        // touch-down.
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    /** The background with its stickers, as drawn now. */
    public Bitmap createBitmap() {
        // At least 1x1, because createBitmap throws on a zero size, as before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        // draw paints the background, the children and, via dispatchDraw, the stickers.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
