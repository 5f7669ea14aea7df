/*
 * Base data-binding class for a layout with a pager and bottom navigation. It exposes the root
 * ConstraintLayout to subclasses such as MainBinding, which read it after construction.
 */
package app.ui.databinding;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class PagerBindingBase extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Forwards the component, root and local field count to ViewDataBinding before assigning
     * rootLayout.
     */
    public PagerBindingBase(Object bindingComponent, View root, int localFieldCount, BottomNavigationView bottomTab, androidx.constraintlayout.widget.ConstraintLayout rootLayout, ViewPager pager) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
    }

}
