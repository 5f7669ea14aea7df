package app.main.core.kits.tabs.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

import app.ui.databinding.ItemTabBinding;

/**
 * A bottom tab's custom view (the item_tab binding): its icon and title, with a dot badge or a
 * count badge over the icon.
 */
public class BadgeTabView extends FrameLayout {
    public final ItemTabBinding binding;

    public BadgeTabView(Context context) {
        super(context);
        // Attached, so the item_tab layout becomes a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_tab, this, true);
    }

    /** Shows or hides the dot badge. */
    public void setBadge(boolean visible) {
        // GONE, so a hidden dot takes no space.
        binding.badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the count badge; a count of 0 or less hides it. */
    public void setBadge(int count) {
        // The text is set even when hidden. A count of 0 shows "0" but stays GONE.
        binding.badgeText.setText(String.valueOf(count));
        binding.badgeText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
