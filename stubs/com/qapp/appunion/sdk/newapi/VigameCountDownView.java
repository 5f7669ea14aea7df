// Stand-in for the Vigame appunion SDK's countdown badge (VigameCountDownView): a TextView that
// shows the seconds left of its time length and tells its listener when the count starts and ends.
package com.qapp.appunion.sdk.newapi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class VigameCountDownView extends TextView {
    public interface o00o000O {
        void onStartCount();

        void onFinishCount();
    }

    private long timeLength;
    private long elapsed;
    private o00o000O listener;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            elapsed += 1000;
            show();
            if (elapsed >= timeLength) {
                if (listener != null) listener.onFinishCount();
            } else {
                postDelayed(this, 1000);
            }
        }
    };

    public VigameCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeLength(long ms) {
        timeLength = ms;
    }

    public void setCountDownTimerListener(o00o000O listener) {
        this.listener = listener;
    }

    /** Counts on from the given progress (ms). */
    public void start(long progress) {
        removeCallbacks(tick);
        elapsed = progress;
        show();
        if (listener != null) listener.onStartCount();
        postDelayed(tick, 1000);
    }

    public void stop() {
        removeCallbacks(tick);
    }

    public void setEndText(String text) {
        setText(text);
    }

    private void show() {
        setText(String.valueOf(Math.max(0, (timeLength - elapsed + 999) / 1000)));
    }
}
