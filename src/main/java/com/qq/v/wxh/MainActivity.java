/*
 * Runs the tabbed home screen and routes app-wide actions. initView styles and registers the tabs,
 * loads them through a lazily built TabsManager, and registers ActionReceiver with
 * LocalBroadcastManager. When loading ends, onLoadTabsFinish binds the tabs to the ViewPager and
 * TabLayout and may jump to a preselected tab. ActionReceiver maps each action string either to an
 * ARouter route or to a numeric TabsManager.switchTab call. The uri held from the launch or a new
 * intent is turned by jumpToFirstUri into broadcasts back to that receiver. This happens on the
 * first non-null tab selection and again on each onNewIntent. onDestroy unregisters the receiver.
 */
package com.qq.v.wxh;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.ui.base.Navigator;
import com.base.common.ui.home.tab.TabModel;
import app.animation.util.GameType;
import app.animation.util.RewardController;
import com.google.android.material.tabs.TabLayout;
import com.main.callback.tabs.TabsHost;
import com.main.home.databinding.ActivityMainBinding;
import app.home.tab.TabRegistrar;
import com.main.home.vm.MainViewModel;
import com.main.home.vm.MainViewModelFactory;
import com.main.ui.base.activity.BaseBindingActivity;
import com.main.util.common.LogUtil;
import com.main.util.common.StatusBars;
import com.main.util.video.RedVideoManager;
import com.vellafen.wifispeed.manager.GuideLifecycle;
import app.tab.model.TabOptManager;
import app.tabs.TabContainer;
import app.tabs.TabsHelper;
import com.tabs.core.bar.host.model.TabStyle;
import com.tabs.core.bar.start.HomeStartup;
import app.runtime.EventAgentHub;
import com.tz.gg.kits.kl.KHReceiver;
import com.tz.gg.kits.newtab.TabsManager;
import com.tz.gg.pipe.h5.H5Play;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@Route(path = "/app/main")
public final class MainActivity extends BaseBindingActivity<ActivityMainBinding, MainViewModel> implements TabContainer, Navigator, TabsHost {
    /**
     * Starts true and is cleared on the first non-null tab selection, so only that selection
     * triggers jumpToFirstUri.
     */
    public boolean isFirstTab;

    /**
     * Built once in the constructor so the same instance is registered in initView and
     * unregistered in onDestroy.
     */
    public final BroadcastReceiver actionReceiver;

    /**
     * Holds the TabsManager until first use; getTabsManager is the only reader.
     */
    public final Lazy tabsManagerLazy;

    /**
     * String form of the intent data; null when the intent carried no data, which makes
     * jumpToFirstUri do nothing.
     */
    public String uri;

    /**
     * Zero-argument initializer for tabsManagerLazy, passing this activity for both TabsManager
     * constructor arguments.
     */
    public final class TabsManagerInitializer extends Lambda<TabsManager> implements Function0<TabsManager> {
        public TabsManagerInitializer() {
            super(0);
        }

        @Override
        public TabsManager invoke() {
            MainActivity ctx = MainActivity.this;
            return new TabsManager(ctx, ctx);
        }
    }

    public final class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            // Intents without an action are ignored before any logging or navigation.
            if (intent == null || (action = intent.getAction()) == null) {
                return;
            }
            LogUtil.INSTANCE.d("MainActivity", "onReceive: action:" + action);
            // Bring the main page back to the front before handling the action
            if (MainActivity.this.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
                // Routing below still runs right away in this same call, without waiting for the
                // activity to resume.
                MainActivity.this.startActivity(new Intent(MainActivity.this, MainActivity.class));
            }
            // Unknown actions fall to the default no-op. Several actions share a target:
            // lottery_card and m_action_scratch open the scratchers page, m_action_lottery and
            // lottery_wheel open the lottery page, and both phrase actions open the phrase page.
            switch (action) {
                case "wifi_action_lottery_card":
                    ARouter.getInstance().build("/scratchers/pages/main").navigation();
                    return;
                case "wifi_action_lottery_h5":
                    // The route result is used only if it is an H5Play; any other result or null
                    // does nothing.
                    Object navigation = ARouter.getInstance().build("/h5/play").navigation();
                    H5Play h5Play = navigation instanceof H5Play ? (H5Play) navigation : null;
                    if (h5Play != null) {
                        h5Play.play(MainActivity.this);
                        return;
                    }
                    return;
                case "wifi_action_news":
                    MainActivity.this.getTabsManager().switchTab(4);
                    return;
                case "m_action_lottery":
                    ARouter.getInstance().build("/lottery/main").navigation();
                    return;
                case "wifi_action_phrase":
                    ARouter.getInstance().build("/phrase/main").navigation();
                    return;
                case "m_action_scratch":
                    ARouter.getInstance().build("/scratchers/pages/main").navigation();
                    return;
                case "wifi_action_wifi":
                    // Switches to type 100 and then to 101 in sequence; what each number selects
                    // is decided inside TabsManager.
                    MainActivity.this.getTabsManager().switchTab(100);
                    MainActivity.this.getTabsManager().switchTab(101);
                    return;
                case "wifi_action_clean":
                    MainActivity.this.getTabsManager().switchTab(300);
                    return;
                case "wifi_action_money":
                    MainActivity.this.getTabsManager().switchTab(200);
                    return;
                case "m_action_phrase":
                    ARouter.getInstance().build("/phrase/main").navigation();
                    return;
                case "wifi_action_video":
                    MainActivity.this.getTabsManager().switchTab(3);
                    return;
                case "wifi_action_lottery_wheel":
                    ARouter.getInstance().build("/lottery/main").navigation();
                    return;
                default:
                    return;
            }
        }
    }

    public MainActivity() {
        Lazy lazy;
        // LazyKt.lazy defaults to synchronized initialization, so TabsManager is built at most
        // once even with concurrent first access.
        lazy = LazyKt.lazy(new TabsManagerInitializer());
        this.tabsManagerLazy = lazy;
        this.isFirstTab = true;
        this.actionReceiver = new ActionReceiver();
    }

    /**
     * The first call builds the TabsManager via TabsManagerInitializer; later calls return that
     * same instance.
     */
    public final TabsManager getTabsManager() {
        return (TabsManager) this.tabsManagerLazy.getValue();
    }

    // Routes the launch uri to the matching feature.
    public final void jumpToFirstUri() {
        String str = this.uri;
        if (str != null) {
            LogUtil.INSTANCE.d("MainActivity", "firstJump: uri:" + str);
            if (StringsKt.contains(str, "lottery", false)) {
                RewardController.INSTANCE.setGameType(GameType.LOTTERY);
                // Sent through LocalBroadcastManager, so it reaches actionReceiver only while it
                // is registered, which happens in initView.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("wifi_action_lottery_wheel"));
            } else if (StringsKt.contains(str, "phrase", false)) {
                RewardController.INSTANCE.setGameType(GameType.PHRASE);
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("wifi_action_phrase"));
            } else if (StringsKt.contains(str, "scratchers", false)) {
                RewardController.INSTANCE.setGameType(GameType.SCRATCH);
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("wifi_action_lottery_card"));
            } else if (StringsKt.contains(str, "csy", false)) {
                // The "csy" branch sets no game type and only switches tabs through the money
                // action.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("wifi_action_money"));
            } else if (StringsKt.contains(str, "redvideo", false)) {
                // The "redvideo" branch starts playback directly instead of broadcasting.
                RedVideoManager.Companion.getInstance().start(this);
            }
        }
    }

    /**
     * Adds exactly the twelve actions ActionReceiver's switch handles; a new switch case needs a
     * matching addAction here, or its broadcast is never delivered.
     */
    public final void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wifi_action_wifi");
        intentFilter.addAction("wifi_action_money");
        intentFilter.addAction("wifi_action_clean");
        intentFilter.addAction("wifi_action_news");
        intentFilter.addAction("wifi_action_video");
        intentFilter.addAction("wifi_action_lottery_card");
        intentFilter.addAction("m_action_lottery");
        intentFilter.addAction("m_action_phrase");
        intentFilter.addAction("m_action_scratch");
        intentFilter.addAction("wifi_action_lottery_h5");
        intentFilter.addAction("wifi_action_lottery_wheel");
        intentFilter.addAction("wifi_action_phrase");
        LocalBroadcastManager.getInstance(this).registerReceiver(this.actionReceiver, intentFilter);
    }

    @Override
    public MainViewModel createViewModel() {
        // Scoped to this activity, so after a configuration change the provider returns the
        // existing MainViewModel instead of building a new one.
        ViewModel viewModel = new ViewModelProvider(this, new MainViewModelFactory()).get(MainViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, …del::class.java\n        )");
        return (MainViewModel) viewModel;
    }

    @Override
    public void onLoadTabsFinish() {
        LogUtil.INSTANCE.d("MainActivity", "onLoadTabsFinish:");
        // Binding waits for this callback because the tab list is only complete once TabsManager
        // finishes loading.
        getViewModel().bindTabs(this, getViewPager(), getTabLayout());
        TabsHelper.instance.sendBadgeBroadcast(this, "4", true);
        int jumpTarget = TabOptManager.Companion.getInstance().getSelectType();
        // A negative select type means no preselection; for example, 3 becomes jumpToTab("3").
        if (jumpTarget >= 0) {
            getTabsManager().jumpToTab(String.valueOf(jumpTarget));
        }
    }

    @Override
    public void initView() {
        StatusBars statusBar = StatusBars.INSTANCE;
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        statusBar.transparentStatusBar(window);
        // Style values go on the shared TabStyle before tabs are registered and loaded below.
        TabStyle tabStyle = TabStyle.INSTANCE;
        tabStyle.setTextSize(12.0f);
        tabStyle.setTextColorRes(com.jiwandroidpiz.chuctsalloy.vdg.R.color.bottom_text);
        TabRegistrar.INSTANCE.registerTabs();
        getTabsManager().loadTabs();
        // The receiver is registered last, after tab loading has been started.
        registerActionReceiver();
    }

    @Override
    public void onSelectTab(int i, TabModel tabEntity) {
        LogUtil.INSTANCE.d("MainActivity", "onSelectTab: position:" + i + " tabEntity:" + tabEntity);
        // A null tab returns early, leaving isFirstTab true so the first-uri jump waits for a real
        // selection.
        if (tabEntity == null) {
            return;
        }
        TabsHelper.instance.sendBadgeBroadcast(this, tabEntity.getType(), false);
        if (this.isFirstTab) {
            this.isFirstTab = false;
            jumpToFirstUri();
        }
        TabOptManager.Companion.getInstance().selectTabByType(tabEntity.getType());
        // The light status bar flag used below is only available from API 23, so older devices
        // keep their current flags.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "it.decorView");
                // 9216 adds the light status bar flag to the 1280 fullscreen layout flags
                decorView.setSystemUiVisibility(tabEntity.isStatusBarDark() ? 1280 : 9216);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same receiver instance added in registerActionReceiver.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.actionReceiver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        Uri data2;
        // getIntent still returns the launch intent because setIntent is not called. The uri is
        // replaced even with null and acted on at once, without waiting for a tab selection.
        super.onNewIntent(intent);
        String str = null;
        if (intent != null && (data2 = intent.getData()) != null) {
            str = data2.toString();
        }
        this.uri = str;
        jumpToFirstUri();
    }

    @Override
    public int getLayoutId() {
        return com.jiwandroidpiz.chuctsalloy.vdg.R.layout.activity_main;
    }

    @Override
    public void initData(Bundle bundle) {
        // The launch uri is only stored here; acting on it waits for the first tab selection in
        // onSelectTab.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Uri data = intent.getData();
        this.uri = data != null ? data.toString() : null;
        LogUtil.INSTANCE.d("MainActivity", "initData: mUri:" + this.uri + " Bundle:" + bundle);
        HomeStartup.INSTANCE.init(this);
        EventAgentHub.instance.onEvent("app_home_show");
        // Any trigger finishes this activity; the code is only null-checked and not otherwise
        // used.
        new KHReceiver(new KHReceiver.Callback() {
            @Override
            public void onTrigger(String code) {
                Intrinsics.checkNotNullParameter(code, "code");
                MainActivity.this.finish();
            }
        }).register(this);
        // The shared GuideLifecycle instance observes this activity's lifecycle events from here
        // on.
        getLifecycle().addObserver(GuideLifecycle.Companion.getInstance());
    }

    @Override
    public ViewPager getViewPager() {
        // Comes from the view binding; the Kotlin check throws if the binding lacks the view.
        ViewPager viewPager = getBinding().mainViewpager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "mBinding.mainViewpager");
        return viewPager;
    }

    @Override
    public TabLayout getTabLayout() {
        TabLayout tabLayout = getBinding().mainBottomLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "mBinding.mainBottomLayout");
        return tabLayout;
    }

    @Override
    public List<TabModel> getTabs() {
        return getTabsManager().getTabs();
    }

    @Override
    public void setTab(int index, TabModel tabModel) {
        // Replaces the entry in TabsManager's own list in place; an index outside the list fails
        // per the List.set contract.
        getTabsManager().getTabs().set(index, tabModel);
    }

    @Override
    public void refresh() {
        // The adapter stays null until the tabs are bound, so refresh does nothing before
        // onLoadTabsFinish.
        if (getViewPager().getAdapter() != null) {
            getViewPager().getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public List<TabModel> getTabEntities() {
        // Returns TabOptManager's default list, unlike getTabs, which returns TabsManager's
        // current tabs.
        return TabOptManager.Companion.getInstance().getDefaultTabList();
    }
}
