/*
 * Abstract binding base that holds a TabLayout and a RecyclerView for its subclasses. The
 * constructor stores both views exactly as the subclass passes them, after the subclass has found
 * them in its own tree.
 */
package app.changebg.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

public abstract class IAdActivity extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final RecyclerView recyclerView;

    public IAdActivity(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.recyclerView = recyclerView;
    }

}
