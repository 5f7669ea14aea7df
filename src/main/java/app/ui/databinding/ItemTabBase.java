/*
 * Base data-binding class for a tab item layout. It holds its badge text, badge view, icon and
 * title, so subclasses and callers reach those views without looking them up by id.
 */
package app.ui.databinding;

import android.view.View;

public abstract class ItemTabBase extends androidx.databinding.ViewDataBinding {

    // views
    public final android.widget.TextView badgeText;
    public final android.view.View badgeView;
    public final android.widget.ImageView icon;
    public final android.widget.TextView title;

    /**
     * Passes the component, root and local field count to ViewDataBinding, then stores the four
     * views exactly as given.
     */
    public ItemTabBase(Object bindingComponent, View root, int localFieldCount, android.widget.TextView badgeText, android.view.View badgeView, android.widget.ImageView icon, android.widget.TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.badgeText = badgeText;
        this.badgeView = badgeView;
        this.icon = icon;
        this.title = title;
    }

}
