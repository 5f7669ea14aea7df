/*
 * Holds the title text, icon image and subtitle text of a title list item. The constructor passes
 * its first three arguments to ViewDataBinding and keeps the views in fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final ImageView iconIv;
    public final TextView subtitleTv;
    public ItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleTv, ImageView iconIv, TextView subtitleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.subtitleTv = subtitleTv;
    }
}
