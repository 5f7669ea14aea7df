/*
 * Hosts the background-changing screen: a tab strip and a ViewPager2 whose pages are built from
 * titles supplied by a ChangeBgMainViewModel scoped to the activity. When the view is created it
 * checks connectivity and requests image data if online. It then observes two streams. Each
 * ImageArrResult is handed back to publishImageIds, and each title list from getImageIds rebuilds
 * the tabs through setupTabs. A refresh button and each onResume recheck the network, which shows
 * or hides an offline container. The view model and the fragment list are both created lazily on
 * first access.
 */
package com.mc.cpyr.molule_change_background.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.HashMap;
import java.util.List;

import app.base.viewmodel.BaseViewModel;
import com.app.lib.base.ui.BaseVmFragment;
import app.changebg.databinding.ChangeBgActivityMainBinding;
import com.app.lib.changebg.feature.list.BgTabFragment;
import app.changebg.viewmodel.ChangeBgMainViewModel;
import app.camera.studio.feature.data.ImageArrResult;
import app.lifecycle.ConfigManager;
import app.network.util.NetworkUtils;
import app.ui.base.util.ViewClickKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Route(path = "/change/background/bg")
public final class BgMainFragment extends BaseVmFragment<ChangeBgActivityMainBinding> {
    /**
     * Starts as an empty list on first read; setupTabs clears and refills it, and the pager
     * adapter takes its pages from this same list.
     */
    public final Lazy fragmentListLazy$delegate;
    public final Lazy viewModelLazy$delegate;
    public HashMap viewCache;

    public BgMainFragment() {
        // The view model is shared with the hosting activity
        final class ViewModelInitializer extends Lambda<ChangeBgMainViewModel>
                implements Function0<ChangeBgMainViewModel> {
            @Override
            public final ChangeBgMainViewModel invoke() {
                return new ViewModelProvider(BgMainFragment.this.requireActivity(),
                        new ViewModelProvider.NewInstanceFactory())
                        .get(ChangeBgMainViewModel.class);
            }

            ViewModelInitializer() {
                super(0);
            }
        }
        // Lazy creation means requireActivity runs only on first use after the fragment is
        // attached. In the constructor it would throw, because no activity exists yet.
        this.viewModelLazy$delegate = LazyKt.lazy(new ViewModelInitializer());
        this.fragmentListLazy$delegate = LazyKt.lazy(BgMainFragment$FragmentListFactory.INSTANCE);
    }

    public final List<BgTabFragment> getFragmentList() {
        return (List<BgTabFragment>) this.fragmentListLazy$delegate.getValue();
    }

    public final ChangeBgMainViewModel getViewModel() {
        return (ChangeBgMainViewModel) this.viewModelLazy$delegate.getValue();
    }

    public final void initViews() {
        // Data is requested only when connected; when offline, updateNetworkStatus shows the
        // offline container instead.
        if (updateNetworkStatus()) {
            getViewModel().getImageDataFromNet();
        }
        AppCompatButton appCompatButton = getBinding().includeToolbar.btnRefreshNetwork;
        // Retries loading once the network is back
        final class RefreshClickAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                onClick((View) o);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // Rechecking first also updates the offline container and shows the toast, so a
                // retry that fails is still visible to the user.
                if (BgMainFragment.this.updateNetworkStatus()) {
                    BgMainFragment.this.getViewModel().getImageDataFromNet();
                }
            }

            RefreshClickAction() {
                super(1);
            }
        }
        ViewClickKt.onceClick(appCompatButton, new RefreshClickAction());
        // Because these observers are tied to the view lifecycle, they are dropped with the view,
        // and a recreated view adds new ones without stacking.
        getViewModel().getImageArrResult().observe(getViewLifecycleOwner(), new Observer<ImageArrResult>() {
            @Override
            public final void onChanged(ImageArrResult imageIdData) {
                ChangeBgMainViewModel viewModel = BgMainFragment.this.getViewModel();
                // Each raw result is handed back to the view model; the titles observed below come
                // from its getImageIds stream.
                viewModel.publishImageIds(imageIdData);
            }
        });
        getViewModel().getImageIds().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                onTitlesChanged((List) o);
            }

            public final void onTitlesChanged(List<String> list) {
                // Each new title list rebuilds every tab and page.
                BgMainFragment.this.setupTabs(list);
            }
        });
    }

    public final boolean updateNetworkStatus() {
        Context context = requireContext();
        // When connected, the container is set to GONE (8); otherwise it is set to VISIBLE (0) and
        // a toast appears. The boolean tells callers whether to request data.
        if (NetworkUtils.isNetworkConnected(context)) {
            LinearLayout linearLayout = getBinding().llContainer;
            linearLayout.setVisibility(8);
            return true;
        }
        LinearLayout linearLayout2 = getBinding().llContainer;
        linearLayout2.setVisibility(0);
        // Uses the app-wide context from ConfigManager and the short duration (0).
        Toast makeText = Toast.makeText(ConfigManager.Companion.getContext(), "请检查网络", 0);
        makeText.show();
        return false;
    }

    @Override
    public ChangeBgActivityMainBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        ChangeBgActivityMainBinding inflate = ChangeBgActivityMainBinding.inflate(layoutInflater, viewGroup, false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the offline state is refreshed on return to the foreground; data is reloaded only
        // at view creation or by the refresh button.
        updateNetworkStatus();
    }

    /**
     * The lazily held fragment list and the tab listeners are renewed on each title emission, so
     * the pages and the tab-click event follow the latest titles only.
     */
    public final void setupTabs(List<String> list) {
        // Clearing first keeps index i of this list matched with title i. Without it, pages from
        // an earlier title list would come before the new ones.
        getFragmentList().clear();
        for (String str : list) {
            getFragmentList().add(BgTabFragment.Companion.newInstance("TAB_FRAGMENT", str));
        }
        // The adapter is tied to this fragment's view, so its child fragments follow this
        // fragment's child fragment manager.
        FragmentStateAdapter pagerAdapter = new FragmentStateAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle()) {

            public int getItemCount() {
                // The count comes from the titles, which equal the fragment list's size after the
                // loop above.
                return list.size();
            }

            public Fragment createFragment(int i) {
                // The stored instance for page i is returned, so the page and tab i share one
                // title.
                return (Fragment) BgMainFragment.this.getFragmentList().get(i);
            }
        };
        ViewPager2 viewPager2 = getBinding().viewPager;
        viewPager2.setAdapter(pagerAdapter);
        // Removes listeners left from earlier rebuilds, so each selection is logged and dispatched
        // once. It runs before attach so the new mediator's own listener survives.
        getBinding().tabLayout.clearOnTabSelectedListeners();
        // The two true flags make the tabs follow adapter changes and make a tab click scroll the
        // pager smoothly.
        new TabLayoutMediator(getBinding().tabLayout, getBinding().viewPager, true, true, new BgMainFragment$TabTitleStrategy(list)).attach();
        getBinding().tabLayout.addOnTabSelectedListener(new BgMainFragment$TabClickListener());
    }

    @Override
    public BaseViewModel provideViewModel() {
        // The base class gets the same activity-scoped view model.
        return getViewModel();
    }

    @Override
    public void initView() {
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        // The cache can be null, in which case clearing is skipped.
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        Activity activity = getActivity();
        // getActivity can return null, so the title is set only when a host activity exists.
        if (activity != null) {
            activity.setTitle("一键换背景");
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        // initViews reads views through getBinding(), so it is called only after the base class
        // has built the view in super.onCreateView.
        initViews();
        return onCreateView;
    }
}
