package com.power.saver.lock.screen.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/** Builds a PopupWindow: content layout, outside-touch dismissal and background dim, then apply(). */
public class BasePopupItem {
    protected View contentView;
    protected PopupWindow popupWindow;
    private boolean outsideDismissEnabled = true;
    private boolean dimEnabled;
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopupItem setOutsideDismissEnabled(boolean enabled) {
        outsideDismissEnabled = enabled;
        return this;
    }

    /**
     * Inflated without a parent, so the root's layout params are dropped; call before apply(),
     * which builds the window from this view.
     */
    public BasePopupItem setContentView(Context context, int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public BasePopupItem setDimEnabled(boolean enabled) {
        dimEnabled = enabled;
        return this;
    }

    public BasePopupItem setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
        return this;
    }

    /**
     * Settings made after apply() do not reach this window; apply() again builds a new one.
     */
    public BasePopupItem apply() {
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(outsideDismissEnabled);
        // Focus follows the outside-dismiss flag, so with it off neither outside taps nor the back
        // key dismiss the popup.
        popupWindow.setFocusable(outsideDismissEnabled);
        // A dimmed popup gets a translucent dark backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(dimEnabled ? 0x4D000000 : 0));
        popupWindow.setOnDismissListener(onDismissListener);
        return this;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Requires apply() first; popupWindow is null until then.
     */
    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
