package app.mine.viewmodel;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.ad.callback.AdConsumer;
import com.app.ad.core.video.status.model.AdEvent;
import app.base.viewmodel.BaseViewModel;
import com.app.common.thread.ThreadUtils;
import app.toast.ToastUtil;
import com.app.module.ad.dialog.AdDialogFragment;
import com.app.module.config.switches.manager.SwitchManager;
import com.app.module.page.nav.PageNavigator;
import com.app.ui.main.data.MineRepository;
import com.app.ui.main.guide.dialog.GuideDialogManager;
import com.app.ui.main.model.ApkMenuItem;
import com.app.ui.main.model.MineMenuItem;
import com.app.ui.main.stat.event.Tracker;
import com.app.ui.main.util.log.Logger;
import app.net.api.AppConfig;
import app.net.api.OnlineConfig;
import app.config.model.AdConfig;
import com.base.core.router.RouterHelper;
import com.tz.gg.pipe.h5.H5Play;
import com.tz.gg.pipe.web.IDownloader;
import com.widget.dialog.core.base.DialogLauncher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Backs the "mine" menu screen. It builds the list shown there, gates some entries behind a video
 * ad, and routes clicks to each game or page.
 */
public final class MineViewModel extends BaseViewModel {

    public final MineRepository repository;

    public final AdConsumer<AdEvent> nativeAdConsumer;
    /**
     * Mixed list in display order: menu entries, then APK entries when that switch is on, one
     * section item, then the other items.
     */
    public final MutableLiveData<List<Object>> items = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedPosition = new MutableLiveData<>();

    /**
     * Last menu list handed to updateItems. removeItems saves it back to the repository, and it
     * stays null until the first update.
     */
    public List<MineMenuItem> menuItems;

    public MineViewModel(MineRepository repository) {
        this.repository = repository;
        // Every instance shares the one stateless consumer, which only logs and tracks native ad
        // events.
        this.nativeAdConsumer = NativeAdConsumer.INSTANCE;
    }

    public final MutableLiveData<Integer> getSelectedPosition() {
        return this.selectedPosition;
    }

    public final MutableLiveData<List<Object>> getItems() {
        return this.items;
    }

    public final AdConsumer<AdEvent> getNativeAdConsumer() {
        return this.nativeAdConsumer;
    }

    public final void onApkItemClick(View view, int position, ApkMenuItem menuItem) {
        Logger.d("MineViewModel", "openApkItem: position:" + position + ", menuItem:" + menuItem);
        // The downloader is looked up by route path. When no service answers, the click is
        // silently ignored.
        IDownloader extSrvApkDownload = (IDownloader) RouterHelper.INSTANCE.navigation("/extsrv/downloader");

        if (extSrvApkDownload != null) {
            extSrvApkDownload.startDownload(menuItem.getUrl());
        }
    }

    public final void loadItems(FragmentActivity activity) {
        // A mutable copy, so entries can be dropped without touching the repository's own list.
        List<MineMenuItem> toList = CollectionsKt.toMutableList(this.repository.getMenuItems());
        Iterator<MineMenuItem> iterator;

        AdConfig adStrategy;
        // Drop the game entries that the online settings switch off.
        for (iterator = toList.iterator(); iterator.hasNext();) {
            boolean enabled = true;
            // Types 0 to 3 each need their own settings flag, and a missing config or settings
            // object counts as off. Any other type skips the check and is always kept.
            switch (iterator.next().getType()) {
                case 0:
                    AppConfig wheelConfig = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
                    adStrategy = null;
                    if (wheelConfig != null) {
                        adStrategy = wheelConfig.getSettings();
                    }

                    if (adStrategy != null) {
                        enabled = adStrategy.isLotteryEnabled();
                        break;
                    }

                    enabled = false;
                    break;
                case 1:
                    AppConfig cardConfig = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
                    adStrategy = null;
                    if (cardConfig != null) {
                        adStrategy = cardConfig.getSettings();
                    }

                    enabled = adStrategy != null ? adStrategy.isGglEnabled() : false;
                    break;
                case 2:
                    AppConfig drawConfig = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
                    adStrategy = null;
                    if (drawConfig != null) {
                        adStrategy = drawConfig.getSettings();
                    }

                    enabled = adStrategy != null ? adStrategy.isPhoneEnabled() : false;
                    break;
                case 3:
                    AppConfig phraseConfig = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
                    adStrategy = null;
                    if (phraseConfig != null) {
                        adStrategy = phraseConfig.getSettings();
                    }

                    enabled = adStrategy != null ? adStrategy.isCcyEnabled() : false;
                    break;
                default:
                    // Continuing leaves enabled true, so unknown types are never removed.
                    continue;
            }

            if (!enabled) {
                // Removing through the iterator avoids a ConcurrentModificationException while
                // looping over the list.
                iterator.remove();
            }
        }

        this.updateItems(activity, toList);
    }

    public final void updateItems(FragmentActivity activity, List<MineMenuItem> menuList) {
        List<Object> toList = new ArrayList<>();
        this.menuItems = menuList;
        if (menuList != null) {
            toList.addAll(menuList);
        }

        // APK entries appear only when the online switch allows them. The section item and other
        // items are always added.
        if (SwitchManager.getInstance().getSwitches().isApkEnabled()) {
            toList.addAll(this.repository.getApkItems());
        }

        toList.add(this.repository.getSectionItem());
        toList.addAll(this.repository.getOtherItems());
        // setValue is only legal on the main thread, so other threads post the list instead, and
        // observers see it on a later main-loop pass.
        if (ThreadUtils.INSTANCE.isMainThread()) {
            this.getItems().setValue(toList);
        } else {
            this.getItems().postValue(toList);
        }
    }

    /**
     * Despite the name, this saves the current menu list, for example after a badge is cleared,
     * and it does nothing before the first update.
     */
    public final void removeItems() {
        List<MineMenuItem> menuList = this.menuItems;
        if (menuList != null) {
            this.repository.saveMenuItems(menuList);
        }
    }

    // Items with status 1 are opened only after the video ad dialog.
    public final boolean showRewardAdIfNeeded(FragmentActivity activity, View view, int position, MineMenuItem sellerItem) {
        // Only status 1 triggers the ad. Returning false tells onItemClick to open the item
        // directly.
        if (sellerItem.getStatus() != 1) {
            return false;
        }
        Function0<Unit> showAdAction = () -> {
            dispatchItem(MineViewModel.this, activity, view, position, sellerItem);
            return Unit.INSTANCE;
        };
        this.showAdDialog(activity, showAdAction);
        return true;
    }

    public final void showAdDialog(FragmentActivity activity, Function0<Unit> callback) {
        AdStatusCallback<AdEvent> statusCallback = new AdStatusCallback<>(callback);
        // The dialog gets the ad slot "my_video"; the parameter in position 1 keeps its default.
        DialogLauncher dialog = AdDialogFragment.Companion.newInstance("my_video", false, statusCallback);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The tag includes the slot name so the dialog can be found again in the fragment manager.
        dialog.show(supportFragmentManager, "AdDialogFragment#my_video").commit();
    }

    public final void onItemClick(FragmentActivity activity, View view, int position, MineMenuItem sellerItem) {
        Logger.d("MineViewModel", "openItem: position:" + position + ", menuItem:" + sellerItem);
        if (!this.showRewardAdIfNeeded(activity, view, position, sellerItem)) {
            handleMenuItem(activity, view, position, sellerItem);
        }
    }

    public final void handleMenuItem(Context activity, View view, int position, MineMenuItem sellerItem) {
        // A non-zero status or a non-empty message marks a badge. Clearing it here persists the
        // change and republishes the position so the row can redraw. This must run on the main
        // thread because of setValue.
        if (sellerItem.getStatus() != 0 || sellerItem.getMsg().length() > 0) {
            sellerItem.setStatus(0);
            sellerItem.setMsg("");
            removeItems();
            selectedPosition.setValue(position);
        }
        // The flag is checked again at open time, because the config may have changed since
        // loadItems filtered the list. Types outside 0 to 5 are only affected by the badge
        // clearing above.
        switch (sellerItem.getType()) {
            case 0:
                Tracker.trackLuckyWheelClick();
                openLuckyWheel(activity);
                break;
            case 1:
                Tracker.trackLotteryCardClick();
                openLotteryCard(activity);
                break;
            case 2:
                Tracker.trackDrawClick();
                openDraw(activity);
                break;
            case 3:
                Tracker.trackPhraseClick();
                openPhraseGame(activity);
                break;
            case 4:
                Tracker.trackSubPageClick("mine");
                PageNavigator.openSubPage(activity);
                break;
            case 5:
                Tracker.trackPageClick("mine");
                PageNavigator.openPage(activity);
                break;
        }

    }

    public final void openDraw(Context activity) {
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        AdConfig adStrategy = null;
        if (config != null) {
            adStrategy = config.getSettings();
        }

        boolean phoneEnabled = adStrategy != null ? adStrategy.isPhoneEnabled() : false;
        if (phoneEnabled) {
            // If the route gives back something that is not an H5Play, it is treated the same as
            // no result, so nothing opens and no toast is shown.
            Object navigation = ARouter.getInstance().build("/h5/play").navigation();
            Object target;
            if (navigation instanceof H5Play) {
                target = navigation;
            } else {
                target = null;
            }

            H5Play play = (H5Play) target;
            if (play != null) {
                play.open(activity);
            }
        } else {
            ToastUtil.postToast("对不起,暂不支持抽奖");
        }

    }

    public final void openLotteryCard(Context activity) {
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        AdConfig adStrategy = null;
        if (config != null) {
            adStrategy = config.getSettings();
        }

        boolean gglEnabled = adStrategy != null ? adStrategy.isGglEnabled() : false;
        if (gglEnabled) {
            // The game is opened indirectly through a local broadcast, so some receiver registered
            // in this process must handle the action.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("wifi_action_lottery_card"));
        } else {
            ToastUtil.postToast("对不起,暂不支持刮刮乐");
        }

    }

    public final void openLuckyWheel(Context activity) {
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        AdConfig adStrategy = null;
        if (config != null) {
            adStrategy = config.getSettings();
        }

        boolean lotteryEnabled = adStrategy != null ? adStrategy.isLotteryEnabled() : false;
        if (lotteryEnabled) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("wifi_action_lottery_wheel"));
        } else {
            ToastUtil.postToast("对不起,暂不支持幸运大转盘");
        }

    }

    public final void openPhraseGame(Context activity) {
        AppConfig config = OnlineConfig.INSTANCE.getCachedDataOrEmpty();
        AdConfig adStrategy = null;
        if (config != null) {
            adStrategy = config.getSettings();
        }

        boolean ccyEnabled = adStrategy != null ? adStrategy.isCcyEnabled() : false;
        if (ccyEnabled) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("wifi_action_phrase"));
        } else {
            ToastUtil.postToast("对不起,暂不支持猜成语");
        }

    }

    public final void showGuideDialog(FragmentActivity activity) {
        GuideDialogManager.getInstance().show(activity, false);
    }

    // Continues opening an item once the ad dialog has finished.
    public static final void dispatchItem(MineViewModel viewModel, Context context, View view, int position, MineMenuItem sellerItem) {
        viewModel.handleMenuItem(context, view, position, sellerItem);
    }
}
