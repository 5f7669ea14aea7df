/*
 * Scroll listener for a tab list that keeps the load-more helper and the pull-to-refresh control
 * in step with the list's position. On each scroll event it clears the helper's loading flag when
 * the list cannot scroll further down, then enables swipe refresh only when the list is at the
 * top.
 */
package app.news.category.tab;

import androidx.recyclerview.widget.RecyclerView;

import app.core.common.base.list.paging.LoadMoreListener;
import app.main.ui.home.tab.databinding.TabListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PullToRefreshScrollListener extends RecyclerView.OnScrollListener {
    public final InjectTarget fragment;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrolled(recyclerView, dx, dy);
        // canScrollVertically(1) is false at the bottom or when the content does not fill the
        // view, so the loading flag is reset on each such event.
        if (!recyclerView.canScrollVertically(1)) {
            InjectTarget.getLoadMoreHelper(fragment).setLoading(false);
        }
        androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh = ((TabListBinding) fragment.getBinding()).pullToRefresh;
        Intrinsics.checkNotNullExpressionValue(pullToRefresh, "binding.pullToRefresh");
        // Pull-to-refresh is only allowed while the list is scrolled to the top.
        pullToRefresh.setEnabled(!recyclerView.canScrollVertically(-1));
    }

    /**
     * Only the fragment is kept; the view and loadMoreListener arguments are ignored, and the
     * fragment's binding must be a TabListBinding for onScrolled to work.
     */
    public PullToRefreshScrollListener(RecyclerView view, InjectTarget fragment, LoadMoreListener loadMoreListener) {
        super();
        this.fragment = fragment;
    }
}
