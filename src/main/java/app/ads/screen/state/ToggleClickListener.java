package app.ads.screen.state;

import android.view.View;
import android.widget.ImageView;

import com.power.saver.lock.screen.EventFlow;

import app.text.strings.StringDecoder;
import app.ui.state.item.ClickableItem;

/** Opens the settings popup under its anchor, or closes it; the anchor is off while it shows. */
public final class ToggleClickListener implements View.OnClickListener {
    private final ClickableItem popup;
    private final ImageView view;

    public ToggleClickListener(ClickableItem popup, ImageView view) {
        this.popup = popup;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Each branch logs its own event before acting.
        if (!popup.isShowing()) {
            EventFlow.getInstance().logEvent(StringDecoder.popupOpenEvent());
            // The popup sits 2 px right of the anchor's left edge and 0 px below it.
            popup.showAsDropDown(view, 2, 0);
            // SettingsDismissListener enables it again after the popup is dismissed.
            view.setEnabled(false);
        } else {
            EventFlow.getInstance().logEvent(StringDecoder.popupCloseEvent());
            popup.dismiss();
        }
    }
}
