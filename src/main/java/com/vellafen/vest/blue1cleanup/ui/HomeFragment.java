/*
 * Builds the home screen from three RecyclerViews fed by one activity-scoped RepositoryViewModel.
 * Each HomeData emission on the view model's home LiveData is split three ways. Its menu items go
 * to a three-column grid, its business items go to a second grid behind a full-width ad header,
 * and its jump type becomes the single entry of a vertical list. Each list's MultiTypeAdapter is
 * created lazily on first use and attached to its RecyclerView the first time data arrives. Clicks
 * on menu rows go back to the view model, which opens the item and then refreshes that row; the
 * two toolbar icons log a click and navigate.
 */
package com.vellafen.vest.blue1cleanup.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.drakeet.multitype.MultiTypeAdapter;
import com.vellafen.baselib.view.selector.SelectorImageView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.app.ad.listener.AdListener;
import com.app.core.util.AppResources;
import com.app.base.ui.adapter.BaseMenuAdapter;
import com.app.base.view.fragment.BaseVmFragment;
import com.app.common.core.data.HomeData;
import com.app.common.core.log.Logger;
import com.app.common.core.track.ClickTracker;
import app.clean.menu.model.AdMenuItem;
import app.cleanup.home.model.MenuBusinessItem;
import app.cleanup.home.model.MenuItem;
import com.app.ui.fragment.ChildFragments;
import app.ui.base.util.FragmentRouter;
import com.app.module.page.nav.PageNavigator;
import app.ui.base.util.ViewClickKt;
import com.app.vest.cleanup.R;
import app.databinding.HomeBaseBinding;
import app.clean.ui.home.scan.HomeScanFragment;
import app.clean.ui.home.scan.RepositoryViewModel;
import app.clean.ui.home.scan.ViewModelFactory;
import app.adapter.AdItemAdapter;
import app.adapter.HomeMenuAdapter;
import app.adapter.RecommendMenuAdapter;

/**
 * 首页列表部分
 *      需要刷新首页推荐和列表数据
 */
@Route(path = "/vest_cleanup/fragment/home")
public class HomeFragment extends BaseVmFragment<HomeBaseBinding, RepositoryViewModel> {
	/**
	 * Built on first access; the click handler captures this same adapter so refreshMenuItem can
	 * redraw the clicked row by its position i.
	 */
	public final Lazy homeAdapter$delegate =
			LazyKt.lazy(new Function0<MultiTypeAdapter>() {
				@Override
				public final MultiTypeAdapter invoke() {
					final MultiTypeAdapter adapter = new MultiTypeAdapter();
					Class<MenuItem> clazz = MenuItem.class;
					BaseMenuAdapter<MenuItem> menu = new HomeMenuAdapter();
					menu.setListener(new BaseMenuAdapter.OnItemClickListener<MenuItem>() {
						@Override
						public void onItemClick(View view, int i, MenuItem menuItem) {
							Intrinsics.checkNotNullParameter(view, "view");
							Intrinsics.checkNotNullParameter(menuItem, "t");
							// The item is opened first and refreshed only after openMenu returns;
							// both calls go through the same view model instance.
							HomeFragment.this.viewModelOf().openMenu(HomeFragment.this.requireContext(), menuItem);
							HomeFragment.this.viewModelOf().refreshMenuItem(adapter, i, menuItem);
						}
					});
					Unit unit = Unit.INSTANCE;
					adapter.register(clazz, menu);
					return adapter;
				}
			});

	/**
	 * The business list mixes two item types: MenuBusinessItem rows and one AdMenuItem header, and
	 * each type needs its own registered delegate or binding fails for that type.
	 */
	public final Lazy bizAdapter$delegate =
			LazyKt.lazy(new Function0<MultiTypeAdapter>() {
				@Override
				public final MultiTypeAdapter invoke() {
					final MultiTypeAdapter adapter = new MultiTypeAdapter();
					Class<MenuBusinessItem> clazz = MenuBusinessItem.class;
					BaseMenuAdapter<MenuBusinessItem> menu = new RecommendMenuAdapter();
					menu.setListener(new BaseMenuAdapter.OnItemClickListener<MenuBusinessItem>() {
						@Override
						public void onItemClick(View view, int i, MenuBusinessItem menuBusinessItem) {
							Intrinsics.checkNotNullParameter(view, "view");
							Intrinsics.checkNotNullParameter(menuBusinessItem, "t");
							HomeFragment.this.viewModelOf().openMenu(HomeFragment.this.requireContext(), menuBusinessItem);
							HomeFragment.this.viewModelOf().refreshMenuItem(adapter, i, menuBusinessItem);
						}
					});
					Unit unit = Unit.INSTANCE;
					adapter.register(clazz, menu);
					Class<AdMenuItem> clazzAdItem = AdMenuItem.class;
					// 广告样式
					FragmentActivity activity = HomeFragment.this.requireActivity();
					Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
					// Needs requireActivity(), so the first call to getBizAdapter must happen
					// while the fragment is attached to an activity, or it throws
					// IllegalStateException.
					adapter.register(clazzAdItem, new AdItemAdapter(activity, null, 2));
					return adapter;
				}
			});

	/**
	 * The jump list's adapter comes from a shared initializer object instead of an inline lambda,
	 * so no click handling for it is set up in this class.
	 */
	public final Lazy jumpAdapter$delegate = LazyKt.lazy(JumpAdapterInitializer.INSTANCE);

	@Override
	public int getLayoutId() {
		return R.layout.cleanup_fragment_home;
	}

	@Override
	public RepositoryViewModel createViewModel() {
		// Scoping to requireActivity() keeps the instance across this fragment's view being
		// recreated and gives it to any other caller asking the activity's provider for
		// RepositoryViewModel.
		ViewModel viewModel = new ViewModelProvider(requireActivity(), new ViewModelFactory())
				.get(RepositoryViewModel.class);
		Intrinsics.checkNotNullExpressionValue(
				viewModel,
				"ViewModelProvider(requir\u2026del::class.java\n        )"
		);
		return (RepositoryViewModel) viewModel;
	}

	@Override
	public void initObserver() {
		super.initObserver();
		Logger.INSTANCE.d("HomeFragment", "initObserver: this:" + this);
		// Puts the scan fragment into the header area before the home observer is registered.
		initHeader(R.id.content_layout, HeaderIndexBlock.INSTANCE);

		// Bound to the view lifecycle, so updates stop when the view is destroyed and the old
		// view's observer does not stay registered.
		viewModelOf().getHomeLiveData().observe(getViewLifecycleOwner(),
				new Observer<HomeData>() {
					@Override
					public final void onChanged(HomeData state) {
						Intrinsics.checkNotNullExpressionValue(state, "it");
						// All three lists are rebuilt from the same state on every emission; each
						// update replaces its items wholesale rather than diffing.
						HomeFragment.this.updateHomeList(state);
						HomeFragment.this.updateBizList(state);
						HomeFragment.this.updateJumpList(state);
					}
				});
	}

	public final void updateHomeList(HomeData state) {
		RecyclerView recyclerView = getMBinding().homeRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.homeRecycler");
		// The adapter is attached on the first update rather than in initView; later updates reuse
		// it and only swap its items.
		if (recyclerView.getAdapter() == null) {
			RecyclerView recyclerView2 = getMBinding().homeRecycler;
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.homeRecycler");
			recyclerView2.setAdapter(getHomeAdapter());
		}
		// A fresh list is handed to the adapter, and a null menu list becomes an empty grid
		// instead of a NullPointerException.
		List<MenuItem> list = new ArrayList<>();
		List<MenuItem> menuItems = state.getMenuItems();
		if (menuItems != null) {
			list.addAll(menuItems);
		}
		getHomeAdapter().setItems(list);
		// A full notifyDataSetChanged is needed because setItems alone does not tell the
		// RecyclerView the data changed.
		getHomeAdapter().notifyDataSetChanged();
	}

	public final void updateBizList(HomeData state) {
		RecyclerView recyclerView = getMBinding().bizRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.bizRecycler");
		if (recyclerView.getAdapter() == null) {
			RecyclerView recyclerView2 = getMBinding().bizRecycler;
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.bizRecycler");
			recyclerView2.setAdapter(getBizAdapter());
		}
		List<Object> list = new ArrayList<>();
		List<MenuBusinessItem> businessItems = state.getBusinessItems();
		// With null business items the list stays empty, so neither header nor rows show. With 4
		// items the list holds 5 entries: the header on its own row, then rows of 3 and 1.
		if (businessItems != null) {
			// This header must stay at position 0, because the span lookup in initView gives an
			// AdMenuItem item the full row width.
			list.add(new AdMenuItem("推荐功能", "title_msg", new AdListener()));

			list.addAll(businessItems);
		}
		getBizAdapter().setItems(list);
		getBizAdapter().notifyDataSetChanged();
	}

	public final void updateJumpList(HomeData state) {
		RecyclerView recyclerView = getMBinding().jumpRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.jumpRecycler");
		if (recyclerView.getAdapter() == null) {
			RecyclerView recyclerView2 = getMBinding().jumpRecycler;
			Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.jumpRecycler");
			recyclerView2.setAdapter(getJumpAdapter());
		}
		// Exactly one entry per state, so the jump list always has a single row.
		List<Integer> list = new ArrayList<>();
		list.add(state.getJumpType());
		getJumpAdapter().setItems(list);
		getJumpAdapter().notifyDataSetChanged();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup group) {
		Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
		// The binding is read only after super.onCreateView has returned, which is where this
		// override expects it to be ready.
		final View view = super.onCreateView(layoutInflater, group);
		final Toolbar toolbar = getMBinding().includeHeader.toolbar;
		// Clearing the navigation icon leaves the toolbar with only the app-name title.
		toolbar.setNavigationIcon(null);
		toolbar.setTitle(AppResources.INSTANCE.getString(R.string.app_name));
		SelectorImageView selectorImageView = getMBinding().titleSettingIv;
		Intrinsics.checkNotNullExpressionValue(selectorImageView, "mBinding.titleSettingIv");
		ViewClickKt.onceClick(selectorImageView, new Function1<View, Unit>() {

			@Override
			public Unit invoke(View o) {
				onClick(o);
				return Unit.INSTANCE;
			}

			public final void onClick(View view) {
				Intrinsics.checkNotNullParameter(view, "it");
				// The click is logged with the source tag "home" before PageNavigator opens its
				// page.
				ClickTracker.INSTANCE.onSettingClick("home");
				PageNavigator router = PageNavigator.INSTANCE;
				Context context = HomeFragment.this.requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				router.open(context);
			}
		});
		return view;
	}

	/**
	 * Shows a fresh HomeScanFragment through the child fragment manager, so it is tied to this
	 * fragment's lifecycle; the container is always R.id.content_layout, whatever i and block are.
	 */
	public void initHeader(int i, Function1<? super Integer, Unit> block) {
		Intrinsics.checkNotNullParameter(block, "block");
		Logger.INSTANCE.d("HomeFragment", "initHeader: this:" + this);
		ChildFragments render = ChildFragments.INSTANCE;
		FragmentManager childFragmentManager = getChildFragmentManager();
		Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
		render.showFragment(childFragmentManager,
				new HomeScanFragment(),
				R.id.content_layout,
				null);
	}

	@Override
	public void initData() {
		Logger.INSTANCE
				.d("HomeFragment", "initData: this:" + this);

	}

	@Override
	public void initView() {
		Logger.INSTANCE
				.d("HomeFragment", "initView: this:" + this);
		RecyclerView recyclerView = getMBinding().homeRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView, "mBinding.homeRecycler");
		// Three columns with the default span lookup, so each menu item takes one cell.
		recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
		RecyclerView recyclerView2 = getMBinding().bizRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView2, "mBinding.bizRecycler");
		GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
		// Each call reads getBizAdapter().getItems() at the asked position, so the lookup depends
		// on the list set by updateBizList. An AdMenuItem takes all 3 spans and any other item 1.
		// With the header plus 4 items, positions 0 to 4 give spans 3, 1, 1, 1, 1.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int i) {
				return getBizAdapter().getItems().get(i) instanceof AdMenuItem ? 3 : 1;
			}
		});
		Unit unit = Unit.INSTANCE;
		recyclerView2.setLayoutManager(layoutManager);
		RecyclerView recyclerView3 = getMBinding().jumpRecycler;
		Intrinsics.checkNotNullExpressionValue(recyclerView3, "mBinding.jumpRecycler");
		// The jump list is a plain vertical list.
		recyclerView3.setLayoutManager(new LinearLayoutManager(getContext()));
		SelectorImageView selectorImageView = getMBinding().titleRemindIv;
		Intrinsics.checkNotNullExpressionValue(selectorImageView, "mBinding.titleRemindIv");
		ViewClickKt.onceClick(selectorImageView, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View o) {
				onClick(o);
				return Unit.INSTANCE;
			}

			public final void onClick(View view) {
				Intrinsics.checkNotNullParameter(view, "it");
				ClickTracker.INSTANCE.onRemindClick();
				Context context = HomeFragment.this.requireContext();
				Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
				// Opens the page at this route path after the remind click is logged.
				FragmentRouter.startTitleFragment(context, "/cleanup/fragment/point");
			}
		});
		// The click handler is attached first, but the icon is then set to GONE, so it cannot be
		// tapped unless something makes it visible again.
		View view = getMBinding().titleRemindIv;
		Intrinsics.checkNotNullExpressionValue(view, "mBinding.titleRemindIv");
		// 不显示小红点
		view.setVisibility(View.GONE);
	}

	/**
	 * Each getter forces its lazy delegate; Kotlin's default lazy is synchronized, so each adapter
	 * is built once and then reused.
	 */
	public final MultiTypeAdapter getJumpAdapter() {
		return (MultiTypeAdapter) jumpAdapter$delegate.getValue();
	}

	public final MultiTypeAdapter getHomeAdapter() {
		return (MultiTypeAdapter) homeAdapter$delegate.getValue();
	}

	public final MultiTypeAdapter getBizAdapter() {
		return (MultiTypeAdapter) bizAdapter$delegate.getValue();
	}
}
