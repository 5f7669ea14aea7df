package app.news.feed.category.tab.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View binding of layout nf_layout_tab_news_feed_list, as the view-binding generator writes it. */
public final class NfLayoutTabNewsFeedListBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final View fitInset;
    public final TabLayout tabs;
    public final View cateLoading;
    public final ViewPager2 pagers;

    private NfLayoutTabNewsFeedListBinding(LinearLayout rootView, View fitInset, TabLayout tabs, View cateLoading, ViewPager2 pagers) {
        this.rootView = rootView;
        this.fitInset = fitInset;
        this.tabs = tabs;
        this.cateLoading = cateLoading;
        this.pagers = pagers;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NfLayoutTabNewsFeedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand, so the root returned is the layout's own
        // root. The cast needs that root to be a LinearLayout. A null parent with attachToParent
        // true throws.
        View root = inflater.inflate(R.layout.nf_layout_tab_news_feed_list, parent, false);
        if (attachToParent) parent.addView(root);
        // The children are looked up without checks, so an id missing from the layout leaves its
        // field null.
        return new NfLayoutTabNewsFeedListBinding((LinearLayout) root, root.findViewById(R.id.fit_inset),
                root.findViewById(R.id.tabs), root.findViewById(R.id.cate_loading), root.findViewById(R.id.pagers));
    }
}
