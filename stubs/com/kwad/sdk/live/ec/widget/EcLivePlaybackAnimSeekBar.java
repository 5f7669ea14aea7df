package com.kwad.sdk.live.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the Kuaishou SDK's live-playback seek bar: a plain bar that draws its progress
 * (thicker when expanded) and lets the user drag it.
 */
public class EcLivePlaybackAnimSeekBar extends View {
    public interface SeekBarListener {
        void onProgressChanged(EcLivePlaybackAnimSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(EcLivePlaybackAnimSeekBar seekBar);

        void onStopTrackingTouch(EcLivePlaybackAnimSeekBar seekBar);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SeekBarListener listener;
    private int progress;
    private int maxProgress = 100;
    private int progressColor = Color.WHITE;
    private int progressHeight = 4;
    private boolean expanded;
    private boolean dragging;

    public EcLivePlaybackAnimSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSeekBarChangeListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setProgressHeight(int height) {
        progressHeight = height;
        invalidate();
    }

    public void setMaxProgress(int max) {
        maxProgress = max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        progress = Math.max(0, Math.min(value, maxProgress));
        invalidate();
        if (listener != null) listener.onProgressChanged(this, progress, fromUser);
    }

    /** False while the user drags the thumb. */
    public boolean isProgressUpdatable() {
        return !dragging;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = Math.max(1, getWidth());
        int value = (int) ((long) maxProgress * (long) Math.max(0f, event.getX()) / width);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                if (listener != null) listener.onStartTrackingTouch(this);
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setProgress(value, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setProgress(value, true);
                dragging = false;
                if (listener != null) listener.onStopTrackingTouch(this);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int h = expanded ? progressHeight * 2 : progressHeight;
        float top = (getHeight() - h) / 2f;
        paint.setColor(0x66FFFFFF);
        canvas.drawRect(0, top, getWidth(), top + h, paint);
        paint.setColor(progressColor);
        canvas.drawRect(0, top, getWidth() * (float) progress / Math.max(1, maxProgress), top + h, paint);
    }
}
