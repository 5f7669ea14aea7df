/*
 * Hosts a tab strip and a ViewPager2 of news category pages, and loads the category list
 * asynchronously. loadTabs asks the injected CateLoader for categories and shows a loading view.
 * On success bindTabs keeps only visible tabs, fills the TabLayout and stores them in cateData,
 * then posts a task that builds a CateTabAdapter and links pager and tabs both ways. onResume
 * either reloads or refreshes the existing pager. The Companion factory picks the loader from the
 * feed config and sets the mode flags before the fragment is shown.
 */
package app.news.category.tab;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.base.lib.core.error.report.ErrorReporter;
import app.lifecycle.BaseBindingFragment;
import app.base.lib.core.ui.fragment.task.FragmentTasks;
import app.base.lib.core.ui.insets.helper.InsetHelper;
import app.base.lib.res.strings.table.StringTable;
import app.dispatch.DeepLinkDispatcher.Logger;
import app.news.feed.category.tab.databinding.NfLayoutTabNewsFeedListBinding;
import feed.baidu.cpu.ui.CateTabsLoader;
import feed.baidu.cpu.ui.CategoryTabLoader;
import app.config.model.FeedConfig;
import app.textsize.view.TextScaleHelper;
import app.widget.text.scale.tabs.TabTextScaler;
import feedapi.CateLoader;
import feedsdk.Analyse;

/**
 * Most methods call getBinding() directly, so they assume the view binding exists; only onDetach
 * checks hasBinding first.
 */
public final class CateTabFragment extends BaseBindingFragment<NfLayoutTabNewsFeedListBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Cleared by clearViewCache when the view is destroyed; null means there is nothing to clear.
     */
    public HashMap cache;
    /**
     * Non-null while a category request is running; doFinally resets it to null, which is how
     * onResume tells whether a load is still running.
     */
    public io.reactivex.rxjava3.disposables.Disposable disposable;
    /**
     * When false, loadData hides the fitInset view.
     */
    public boolean fitInsetVisible = true;
    public Analyse analyse;
    /**
     * Default client from the holder; newInstance replaces it through setMsgCfg.
     */
    public FeedConfig msgCfg = AdListener.holder.getClient();
    /**
     * Only the tabs whose isVisible is true, as set by bindTabs.
     */
    public List<TabInfo> tabs;
    public CateLoader tabLoader;
    public boolean simpleMode;

    /**
     * Visible tab list that the adapter is built from; createAdapter returns null until bindTabs
     * has stored it.
     */
    public final AtomicReference<List<TabInfo>> cateData = new AtomicReference<>();

    public final TextScaleHelper textScaleHelper = new TextScaleHelper();

    static {
        StringTable.init();
    }

    public CateTabFragment() {
        // The listener keeps the last size passed to onTextSizeSet. On a scale change it applies
        // that size to the tabs only when it is above 1.0, so the default size of 1.0 and smaller
        // sizes leave the tabs untouched.
        this.textScaleHelper.setListener(
                new TextScaleHelper.Listener() {
                    float scale = 1.0f;

                    @Override
                    public void onScaleChanged() {
                        float current = this.scale;
                        if (current > 1.0f) {
                            TabLayout tabs = getBinding().tabs;
                            TabTextScaler.applyScale(tabs, current);
                        }
                    }

                    @Override
                    public void onTextSizeSet(TextView view, float size) {
                        this.scale = size;
                    }
                });
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Logger.get().info(
                "cate tab fragment: " + hashCode());
    }

    @Override
    public void onResume() {
        super.onResume();
        io.reactivex.rxjava3.disposables.Disposable disposable = this.disposable;
        // Reload only when no request is running and no tab is shown yet.
        boolean needBinding;
        if (disposable == null || disposable.isDisposed()) {
            TabLayout tabs = getBinding().tabs;
            // With no running request and zero tabs, for example after a failed load, the next
            // resume retries loadTabs.
            needBinding = tabs.getTabCount() <= 0;
        } else {
            needBinding = false;
        }
        if (needBinding) {
            loadTabs();
        } else {
            ViewPager2 pager = getBinding().pagers;
            // onDetach sets the adapter to null, so it is rebuilt here from cateData; if no data
            // was bound yet, createAdapter returns null and the pager stays empty.
            if (pager.getAdapter() == null) {
                pager.setAdapter(createAdapter());
            } else {
                // Otherwise only the current page is rebound, so it refreshes without recreating
                // the other pages.
                RecyclerView.Adapter<?> adapter = pager.getAdapter();
                if (adapter != null) {
                    adapter.notifyItemChanged(pager.getCurrentItem());
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Skipped when no binding exists; with a binding, the adapter is dropped, and onResume
        // builds it again.
        if (!hasBinding()) return;
        ViewPager2 pager = getBinding().pagers;
        pager.setAdapter(null);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = cache;
        if (hashMap == null) return;
        hashMap.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public NfLayoutTabNewsFeedListBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        NfLayoutTabNewsFeedListBinding binding = NfLayoutTabNewsFeedListBinding.inflate(layoutInflater, viewGroup, false);
        return binding;
    }

    public final void loadTabs() {
        CateLoader tabLoader = this.tabLoader;
        // Without an injected loader, for example on a fragment not made through newInstance, this
        // only logs and never shows the loading view.
        if (tabLoader == null) {
            Logger.get().warn("cate tab loader is null");
            return;
        }
        showLoading();
        this.disposable = tabLoader.loadCategories()
                .compose(this.<List<TabInfo>>bindToLifecycle())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .doFinally(new io.reactivex.rxjava3.functions.Action() {
                    @Override
                    public final void run() {
                        disposable = null;
                    }
                })
                .subscribe(new io.reactivex.rxjava3.functions.Consumer() {
                    @Override
                    public void accept(Object o) {
                        // The raw Consumer bridge casts the emitted value to the tab list.
                        accept((List<TabInfo>) o);
                    }

                    public final void accept(List<TabInfo> data) {
                        CateTabFragment cateTabFragment = CateTabFragment.this;
                        cateTabFragment.bindTabs(data);
                        CateTabFragment.this.hideLoading(false, null);
                    }
                }, new io.reactivex.rxjava3.functions.Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable th) {
                        ErrorReporter.report(th, StringTable.errorTag());
                        CateTabFragment.this.hideLoading(true, th);
                        getAnalyse().onLoadFailed();
                    }
                });
    }

    public void showLoading() {
        View view = getBinding().cateLoading;
        // 0 is View.VISIBLE.
        view.setVisibility(0);
    }

    /**
     * This version hides the view whatever isError and th are; subclasses may override it.
     */
    public void hideLoading(boolean isError, Throwable th) {
        View view = getBinding().cateLoading;
        // 8 is View.GONE.
        view.setVisibility(8);
    }

    public final CateTabAdapter createAdapter() {
        // Before bindTabs has stored data this returns null, and callers then set a null adapter.
        if (this.cateData.get() == null) return null;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Lifecycle lifecycle = getLifecycle();
        List<TabInfo> list = this.cateData.get();
        // The child fragment manager and this fragment's lifecycle let the adapter host page
        // fragments nested inside this one.
        return new CateTabAdapter(childFragmentManager, lifecycle, list, LifecycleOwnerKt.getLifecycleScope(this), this.msgCfg, this.simpleMode);
    }

    @Override
    public void loadData() {
        if (!this.fitInsetVisible) {
            View fitInset = getBinding().fitInset;
            fitInset.setVisibility(8);
        }
        TabLayout tabs = getBinding().tabs;
        InsetHelper.Companion.of(tabs)
                .applyInset(48);
    }

    public final void bindTabs(List<TabInfo> list) {
        // The log line is the prefix, a space and the size of the unfiltered list, for example the
        // prefix followed by " 7" for seven categories.
        String tag = StringTable.tabLogPrefix()
                + ' '
                + Integer.valueOf(list.size()).intValue();
        Logger.get().debug(tag);
        TabLayout tabs = getBinding().tabs;
        // Removes old tabs so that a repeated load does not add duplicates.
        tabs.removeAllTabs();
        ArrayList<TabInfo> visibleTabs = new ArrayList<>();
        // Hidden categories are dropped, so tab indices, pager positions and this.tabs count
        // visible tabs only; for example, with three categories where the second is hidden, tab 1
        // is the third category.
        for (TabInfo tabInfo : list) {
            if (!tabInfo.isVisible()) continue;
            visibleTabs.add(tabInfo);
        }
        for (TabInfo tabInfo : visibleTabs) {
            TabLayout.Tab tabItem = tabs.newTab();
            tabItem.setText(tabInfo.getName());
            tabs.addTab(tabItem);
        }
        this.tabs = visibleTabs;
        View view = getBinding().tabs;
        // Runs once, after the next layout of the tab strip: the listener removes itself, resets
        // the scale helper and binds it to the tabs.
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int p1, int p2, int p3, int p4, int p5, int p6, int p7, int p8) {
                view.removeOnLayoutChangeListener(this);
                CateTabFragment.this.textScaleHelper.reset();
                TextScaleHelper textScaleOf = CateTabFragment.this.textScaleHelper;
                TabLayout tabs = CateTabFragment.this.getBinding().tabs;
                textScaleOf.bindItem(tabs);
            }
        });
        AtomicReference<List<TabInfo>> atomicReference = this.cateData;
        List<TabInfo> list2 = this.tabs;
        // Publishes the visible list for createAdapter; this must happen before the posted task
        // runs, because that task reads it.
        atomicReference.getAndSet(list2);
        FragmentTasks.of(this).post(
                new Runnable() {
                    @Override
                    public final void run() {
                        CateTabAdapter adapterOfFragment = CateTabFragment.this.createAdapter();
                        ViewPager2 pager = CateTabFragment.this.getBinding().pagers;
                        pager.setAdapter(adapterOfFragment);
                        TabLayout tabs = CateTabFragment.this.getBinding().tabs;
                        ViewPager2 pager2 = CateTabFragment.this.getBinding().pagers;
                        // The page-change callback gets the tabs and a CateSortClickListener over
                        // the same adapter, so the positions it reports index that adapter's tabs.
                        TabPageChangeListener onPageChangeCallback = new TabPageChangeListener(tabs, new CateSortClickListener(adapterOfFragment));
                        pager2.registerOnPageChangeCallback(onPageChangeCallback);
                        ViewPager2 pager3 = CateTabFragment.this.getBinding().pagers;
                        // Tab selection drives the pager, which completes the two-way link.
                        tabs.addOnTabSelectedListener(new ViewPagerTabListener(pager3));
                    }
                });
    }

    public final void setSimpleMode(boolean simpleMode) {
        this.simpleMode = simpleMode;
    }

    public final void setMsgCfg(FeedConfig msgCfg) {
        this.msgCfg = msgCfg;
    }

    public final void setFitInsetVisible(boolean fitInsetVisible) {
        this.fitInsetVisible = fitInsetVisible;
    }

    public final void setAnalyse(Analyse analyse) {
        this.analyse = analyse;
    }

    public final Analyse getAnalyse() {
        return analyse;
    }

    public static final class Companion {
        /**
         * When categories are enabled, this returns a CateTabsLoader inside a tab and a
         * CategoryTabLoader otherwise; when they are not, it returns a CateTabSource fixed to the
         * "tabOnly" tab.
         */
        public final CateLoader createLoader(FeedConfig receiver, boolean isInsideTab) {
            if (receiver.isCategoryEnabled()) return isInsideTab ? new CateTabsLoader() : new CategoryTabLoader();
            return new CateTabSource("tabOnly");
        }

        public Companion() {
        }

        /**
         * Gives the fragment its loader, which loadTabs needs; simpleMode also selects
         * SimpleCateAnalyse, and otherwise CateAnalyse is used with an empty argument.
         */
        public final CateTabFragment newInstance(FeedConfig msgCfg, boolean fitInsetVisible, boolean simpleMode, boolean isInsideTab) {
            CateTabFragment fragment = new CateTabFragment();
            fragment.tabLoader = createLoader(msgCfg, isInsideTab);
            fragment.setMsgCfg(msgCfg);
            fragment.setFitInsetVisible(fitInsetVisible);
            fragment.setSimpleMode(simpleMode);
            if (simpleMode) {
                fragment.setAnalyse(new SimpleCateAnalyse());
            } else {
                fragment.setAnalyse(new CateAnalyse(""));
            }
            return fragment;
        }
    }
}
