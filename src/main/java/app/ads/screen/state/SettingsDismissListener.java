/*
 * When the settings popup closes, logs an event through EventFlow and then, 200 ms later,
 * re-enables the image view that the popup was attached to.
 */
package app.ads.screen.state;

import android.widget.ImageView;
import android.widget.PopupWindow;

import app.text.strings.StringDecoder;
import com.power.saver.lock.screen.EventFlow;

/**
 * Logs the dismissal of the settings popup and re-enables its anchor shortly after.
 */
public final class SettingsDismissListener implements PopupWindow.OnDismissListener {
    public final ImageView anchorView;

    @Override
    public final void onDismiss() {
        EventFlow.getInstance().logEvent(StringDecoder.settingsDismissEvent());
        // Posting to the view runs the re-enable on the UI thread's queue after the delay, not
        // during the dismiss callback.
        anchorView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SettingsDismissListener.this.anchorView.setEnabled(true);
            }
        }, 200L);
    }

    public SettingsDismissListener(ImageView view) {
        anchorView = view;
    }
}
