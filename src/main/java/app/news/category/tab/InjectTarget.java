/*
 * A paged list fragment. onCreate builds the page graph from the arguments, injects the fragment
 * and then picks the page source. setupViews wires the adapter over the shared items list,
 * pull-to-refresh and the load-more scroll listener. Every load path goes through load, which
 * fetches PAGE_SIZE items and either replaces or appends them. The loading flag on LoadMoreHelper
 * keeps scrolling from starting a load while another is running.
 */
package app.news.category.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.common.base.list.paging.LoadMoreListener;
import app.dispatch.DeepLinkDispatcher;
import app.feed.adapter.FeedAdapterFactory;
import app.feed.adapter.OnFeedClickedListener;
import app.feed.dialog.FeedOpener;
import app.lifecycle.BaseBindingFragment;
import app.main.ui.home.tab.databinding.TabListBinding;
import feed.baidu.cpu.ui.CateFeedLoader;
import feed.baidu.cpu.ui.ClickRouter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The feed page of one category: its loader comes from the page graph (AdComponent), or, for a feed
 * without categories, is the content server's fixed tab (as CateTabFragment's category loader). It
 * shows the loaded items through the feed binders, loads the next page at the end of the list and
 * reloads on pull. A click goes to the Baidu item itself, else opens the article.
 */
public final class InjectTarget extends BaseBindingFragment<TabListBinding>
        implements OnFeedClickedListener, LoadMoreListener {
    public static final int PAGE_SIZE = 10;
    public Module module;
    public AdListener.AdEvents listener;
    public final LoadMoreHelper loadMoreHelper = new LoadMoreHelper(this);
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();
    public final List<Object> items = new ArrayList<>();
    /**
     * Number of the last page that loaded successfully: 0 until the first success. A failed load
     * leaves it unchanged, so the next scroll asks for the same page again.
     */
    public int page;
    public FeedSource.Loader pages;

    /**
     * The values go into the arguments bundle so a recreated fragment gets them back; onCreate
     * reads them there and turns a null appId into an empty string.
     */
    public static InjectTarget newInstance(String tabCate, String appId, boolean categoryEnabled) {
        InjectTarget fragment = new InjectTarget();
        Bundle args = new Bundle();
        args.putString("tabCate", tabCate);
        args.putString("appId", appId);
        args.putBoolean("categoryEnabled", categoryEnabled);
        fragment.setArguments(args);
        return fragment;
    }

    public static LoadMoreHelper getLoadMoreHelper(InjectTarget target) {
        return target.loadMoreHelper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        String appId = args.getString("appId");
        AdComponent.builder()
                .setContextModule(new SourceModule(requireContext(), args.getString("tabCate"), appId == null ? "" : appId))
                .build()
                .injectMembers(this);
        // With categoryEnabled false, the injected loader is ignored and the fixed tab source is
        // used. With it true, module must already have been filled by the injection above.
        pages = args.getBoolean("categoryEnabled") ? module.loader : new CateTabSource("tabOnly");
    }

    @Override
    public TabListBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return TabListBinding.inflate(inflater, container, false);
    }

    @Override
    public void setupViews() {
        RecyclerView list = getBinding().list;
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        list.setLayoutManager(layoutManager);
        new FeedAdapterFactory().setupAdapter(adapter, this);
        // The adapter holds this same list, so load changes it in place and then notifies the
        // adapter rather than setting a new list.
        adapter.setItems(items);
        list.setAdapter(adapter);
        list.addOnScrollListener(new PullToRefreshScrollListener(list, this, this));
        list.addOnScrollListener(loadMoreHelper);
        getBinding().pullToRefresh.setOnRefreshListener(() -> load(true));
    }

    @Override
    public void loadData() {
        load(true);
    }

    @Override
    public void onLoadMore() {
        load(false);
    }

    public void load(boolean refresh) {
        // Set before the request so a scroll during it starts no second page load; both the
        // success and the error path clear it.
        loadMoreHelper.loading = true;
        // A refresh always asks for page 1; otherwise it asks for the page after the last
        // successful one, for example page 3 after pages 1 and 2 have loaded.
        int next = refresh ? 1 : page + 1;
        pages.loadPage(next, PAGE_SIZE)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (refresh) items.clear();
                    // Read after any clear, so on an append it is the old size: with 20 items
                    // already shown, the new rows start at position 20.
                    int start = items.size();
                    items.addAll(FeedConverter.toFeedItems(list));
                    if (refresh) adapter.notifyDataSetChanged();
                    else adapter.notifyItemRangeInserted(start, list.size());
                    page = next;
                    getBinding().pullToRefresh.setRefreshing(false);
                    loadMoreHelper.loading = false;
                }, error -> {
                    // A failure is only logged; the items already shown stay, and page keeps its
                    // value.
                    DeepLinkDispatcher.Logger.tag("feed").log("page " + next + " failed: " + error.getMessage());
                    getBinding().pullToRefresh.setRefreshing(false);
                    loadMoreHelper.loading = false;
                });
    }

    @Override
    public void onFeedClicked(FeedItemBase feed, View view) {
        new ClickRouter((item, v) -> FeedOpener.INSTANCE.openFeed(requireActivity(), item)).dispatchClick(feed, view);
    }

    /** The page's loader, ad listener and context module. */
    public static final class Module {
        public final CateFeedLoader loader;
        public final AdListener.AdEvents events;
        public final SourceContext source;

        public Module(CateFeedLoader loader, AdListener.AdEvents events, SourceContext source) {
            this.loader = loader;
            this.events = events;
            this.source = source;
        }
    }

    /** Asks the page for more when a scroll down reaches the end of the list and no load is running. */
    public static final class LoadMoreHelper extends RecyclerView.OnScrollListener {
        public final LoadMoreListener listener;
        /**
         * Public and written directly by load, so this field and setLoading are two ways to reach
         * the same flag.
         */
        public boolean loading;

        public LoadMoreHelper(LoadMoreListener listener) {
            this.listener = listener;
        }

        public void setLoading(boolean loading) {
            this.loading = loading;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // dy > 0 limits this to downward scrolls, and canScrollVertically(1) being false means
            // the list is at its end. An upward scroll at the bottom, or any scroll while loading,
            // does nothing.
            if (dy > 0 && !loading && !recyclerView.canScrollVertically(1)) listener.onLoadMore();
        }
    }
}
