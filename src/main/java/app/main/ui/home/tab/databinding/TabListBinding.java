package app.main.ui.home.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of layout tab_list, as the view-binding generator writes it. */
public final class TabListBinding implements ViewBinding {
    public final SwipeRefreshLayout pullToRefresh;
    public final RecyclerView list;

    private TabListBinding(SwipeRefreshLayout pullToRefresh, RecyclerView list) {
        this.pullToRefresh = pullToRefresh;
        this.list = list;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return pullToRefresh;
    }

    public static TabListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against parent so the root's layout params fit it, and attached only if asked.
        View root = inflater.inflate(R.layout.tab_list, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        // Throws ClassCastException unless the root is a SwipeRefreshLayout.
        return new TabListBinding((SwipeRefreshLayout) root, root.findViewById(R.id.list));
    }
}
