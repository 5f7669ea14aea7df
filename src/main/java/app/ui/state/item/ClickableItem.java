package app.ui.state.item;

import android.view.View;

import com.power.saver.lock.screen.widget.popup.BasePopupItem;

/** A popup whose listener is handed its content view once it is built, to wire its items. */
public class ClickableItem extends BasePopupItem {
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, ClickableItem item);
    }

    /**
     * Returns the base type, so callers cast to reach setListener.
     */
    public static BasePopupItem create() {
        return new ClickableItem();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public BasePopupItem apply() {
        // super.apply() runs first, so the content view exists when the listener gets it.
        super.apply();
        // With no listener, apply only builds the popup.
        if (listener != null) {
            listener.onItemClick(contentView, this);
        }
        return this;
    }
}
