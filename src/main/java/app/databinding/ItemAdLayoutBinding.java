/*
 * Holds the two views of an ad list item, the frame that hosts the ad view and the title text, for
 * the ad adapter's holder to fill.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemAdLayoutBinding extends ViewDataBinding {
    public final FrameLayout itemAdLayout;
    public final TextView itemTv;
    public ItemAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout itemAdLayout, TextView itemTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemAdLayout = itemAdLayout;
        this.itemTv = itemTv;
    }
}
