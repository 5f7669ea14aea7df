/*
 * Holds direct references to the home screen's views: three RecyclerViews, the root layout, two
 * title icons and the nested binding of the included header. HomeBinding fills it from its mapped
 * view array and carries the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.baselib.view.selector.SelectorImageView;

import app.clean.base.databinding.OpenIncludeHeaderBinding;

public abstract class HomeBaseBinding extends ViewDataBinding {
    public final RecyclerView bizRecycler;
    public final RecyclerView homeRecycler;
    public final RecyclerView jumpRecycler;
    public final ConstraintLayout rootLayout;
    public final OpenIncludeHeaderBinding includeHeader;
    public final SelectorImageView titleSettingIv;
    public final SelectorImageView titleRemindIv;
    /**
     * The remind icon comes before the setting icon here, and HomeBinding passes its array slots
     * to match. Swapping them would put each icon into the other's field.
     */
    public HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView bizRecycler, FrameLayout contentLayout, RecyclerView homeRecycler
        , RecyclerView jumpRecycler, ConstraintLayout rootLayout, NestedScrollView scrollView
        , OpenIncludeHeaderBinding includeHeader, SelectorImageView titleRemindIv
        , SelectorImageView titleSettingIv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bizRecycler = bizRecycler;
        this.homeRecycler = homeRecycler;
        this.jumpRecycler = jumpRecycler;
        this.rootLayout = rootLayout;
        this.includeHeader = includeHeader;
        this.titleSettingIv = titleSettingIv;
        this.titleRemindIv = titleRemindIv;
    }
}
