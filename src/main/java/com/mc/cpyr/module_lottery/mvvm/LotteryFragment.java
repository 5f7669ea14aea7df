/*
 * Runs a lottery dial screen. A pointer click asks the activity-shared LotteryViewModel to draw,
 * and the observed picker result sets the stop angle and starts the rotation animator. When a
 * rotation ends, the matching award dialog opens directly, or on every fifth spin a rewarded ad is
 * shown first. Award dialogs return to playCoinFlyAnim and refreshMoney. These fly coins toward
 * the header money view and count the shown money up from currentMoney. When auto lottery is on,
 * they also click the pointer again to chain the next spin. The header overlay, award grid,
 * residue view and its auto switch are wired in initBinding and onInitView, and read LiveData on
 * the view lifecycle.
 */
package com.mc.cpyr.module_lottery.mvvm;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding4.view.RxView;
import com.mc.cpyr.module_lottery.R;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;
import com.qq.ui.lottery.LotteryMainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlin.ranges.IntRange;

import app.feature.ad.core.manager.event.data.AdStatus;
import com.base.common.lib.util.log.VLog;
import app.toast.ToastUtil;
import app.ad.AdManager;
import com.mc.cpyr.common.base.BaseFragment;
import app.base.viewmodel.BaseViewModel;
import com.mc.cpyr.common.data.cash.CashRule;
import com.mc.cpyr.common.dialog.AwardDialogLauncher;
import com.mc.cpyr.common.dialog.GameGiftBagAwardDialog;
import com.mc.cpyr.common.dialog.GameGoldAwardDialog;
import com.mc.cpyr.common.dialog.GameRedPacketAwardDialog;
import com.mc.cpyr.common.dialog.GameRedPacketAwardSucDialog;
import app.ui.anim.ZoomAnimKt;
import app.network.util.NetworkUtils;
import app.ui.wallpaper.FeatureNavigator;
import app.data.EventTracker;
import app.animation.util.AnimationItem;
import app.animation.util.AnimatorUtils;
import app.animation.util.GameType;
import app.animation.util.RewardController;
import app.animation.util.SnackbarUtils;
import com.mc.cpyr.common.util.SoundPlayer;
import app.animation.mode.AnimationEvent;
import app.animation.mode.AnimationType;
import app.animation.mode.AnimatorFactory;
import app.animation.mode.BaseAnimator2;
import app.overlay.HeaderView;
import app.overlay.OverlayHost;
import lottery.ui.databinding.LotteryFragmentDialBinding;
import app.lottery.model.LotteryInfo;
import app.lottery.adapter.LotteryAwardAdapter;
import app.lottery.viewmodel.LotteryViewModel;
import app.runtime.WeightedPicker;

@Route(path = "/lottery/dial")
public final class LotteryFragment extends BaseFragment<LotteryFragmentDialBinding> {
    /**
     * Rotation animator whose start and end events drive rotationCount and the award flow. It is
     * created in onInitView and set to null in onDestroyView, after which startRotation does
     * nothing.
     */
    public BaseAnimator2 rotationAnimator;
    /**
     * Header overlay attached to the toolbar in initBinding. Every use checks it for null, so
     * header listeners, zoom animation and money text are skipped while it is unset.
     */
    public OverlayHost overlayHost;
    // Angle the dial rests at after the last spin
    public float currentRotation;
    /**
     * Adapter for the horizontal award grid. setupAwardList rebuilds it on each LotteryInfo
     * emission, while the awardItems observer only notifies it.
     */
    public LotteryAwardAdapter awardAdapter;
    /**
     * Animator that emits money values while counting; its observer writes each value into the
     * header.
     */
    public BaseAnimator2 valueAnimator;
    // Money value the last money animation ended at
    public float currentMoney;
    /**
     * Counts rotation starts. When an end event sees 5, the count resets to 0 and the award goes
     * through the reward ad, so spins 1 to 4 show a dialog and spin 5 shows the ad.
     */
    public int rotationCount;
    /**
     * Backing map for _$_clearFindViewByIdCache; clearing does nothing while it is null.
     */
    public HashMap findViewCache;
    /**
     * Last option from the picker. Its weight is the award type (15, 25 or 60), used both for the
     * stop angle and for which dialog opens after the spin ends.
     */
    public WeightedPicker.Option<IntRange> randomOption;
    /**
     * Award entries indexed by list position in the item click handler. Both the LotteryInfo
     * observer and the awardItems observer replace this list.
     */
    public List<LotteryInfo.LotteryAwardItem> awardItems = new ArrayList<>();

    /**
     * Created on first use and then reused, so every award dialog goes through the same launcher
     * bound to this fragment.
     */
    public final Lazy<AwardDialogLauncher> dialogLauncherLazy$delegate = LazyKt.lazy(new Function0<AwardDialogLauncher>() {
        @Override
        public final AwardDialogLauncher invoke() {
            return new AwardDialogLauncher(LotteryFragment.this);
        }
    });

    /**
     * Scoped to the host activity, so every fragment in that activity that asks this provider gets
     * the same LotteryViewModel and its LiveData.
     */
    public final Lazy<LotteryViewModel> viewModelLazy$delegate = LazyKt.lazy(new Function0<LotteryViewModel>() {
        @Override
        public final LotteryViewModel invoke() {
            ViewModel viewModel = new ViewModelProvider(LotteryFragment.this.requireActivity(),
                    new ViewModelProvider.NewInstanceFactory()).get(LotteryViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel,
                    "ViewModelProvider(requir\u2026eryViewModel::class.java)");
            return (LotteryViewModel) viewModel;
        }
    });

    /**
     * Fills in the default amount. When bit 4 of mask is set, amount becomes 5 before delegating;
     * marker is ignored. Example: mask 4 and amount 0 give showAwardDialog(type, money, 5), so the
     * calls below open a red packet of amount 5.
     */
    public static void showAwardDialog$default(LotteryFragment fragment, Integer type, float money, int amount,
            int mask, Object marker) {
        fragment.showAwardDialog(type, money, (mask & 4) != 0 ? 5 : amount);
    }

    /**
     * Builds a new logger tagged with the simple class name on every call; nothing is cached
     * between log lines.
     */
    private final VLog.Logger getLogger() {
        VLog.Logger logger = VLog.scoped(LotteryFragment.class.getSimpleName());
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(this::class.java.simpleName)");
        return logger;
    }

    /**
     * Loads the banner ad for the load_msg slot into the lottery layout's ad frame, passing this
     * fragment as owner.
     */
    public final void showLotteryAd() {
        AdManager adManager = AdManager.INSTANCE;
        FrameLayout lotteryAd = getBinding().lotteryLayoutBinding.lotteryAd;
        Intrinsics.checkNotNullExpressionValue(lotteryAd, "binding.lotteryLayoutBinding.lotteryAd");
        // No render of its own: the argument before the callback is left at its default.
        adManager.loadAd("load_msg", lotteryAd, this, null, LotteryFragment$showLotteryAd$1.INSTANCE);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // LiveData hands its latest value to observers added later, so the observers registered
        // below still receive the info loaded here.
        getLotteryViewModel().loadLotteryInfo();
        showLotteryAd();
        // The factory hands over the animator's event LiveData. Observing it on the view lifecycle
        // stops delivery once the view is destroyed.
        rotationAnimator = new AnimatorFactory().createAnimator(this, AnimationType.ROTATION,
                new Function1<LiveData<AnimationEvent>, Unit>() {
            @Override
            public Unit invoke(LiveData<AnimationEvent> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.observe(LotteryFragment.this.getViewLifecycleOwner(), new Observer<AnimationEvent>() {
                    @Override
                    public final void onChanged(AnimationEvent event) {
                        if (event.isStarted()) {
                            LotteryFragment.this.getLogger().log("rotationAnimator start");
                            // Counted on start, so the end branch below sees a count that includes
                            // the spin that just finished.
                            LotteryFragment.this.rotationCount++;
                        } else if (event.isEnded()) {
                            LotteryFragment.this.getLogger().log("rotationAnimator end");
                            // On every fifth completed spin, the count resets and the award is
                            // routed through a rewarded ad instead of opening the dialog at once.
                            if (LotteryFragment.this.rotationCount == 5) {
                                LotteryFragment.this.rotationCount = 0;
                                LotteryFragment.this.awaitAward(new Function1<AdStatus, Unit>() {
                                    @Override
                                    public Unit invoke(AdStatus status) {
                                        Intrinsics.checkNotNullParameter(status, "it");
                                        switch (status) {
                                            case SHOW_SUCCESS:
                                                // A successful ad show hands the award to
                                                // RewardController; no dialog opens from this
                                                // branch.
                                                RewardController.INSTANCE.handleCurrentEntry();
                                                break;
                                            case CLOSE:
                                                {
                                                    // Closing the ad opens the dialog for the last
                                                    // picked type, with a fresh award amount from
                                                    // CashRule. Nothing opens if no option was picked
                                                    // yet.
                                                    WeightedPicker.Option<IntRange> option = LotteryFragment.this.randomOption;
                                                    if (option != null) {
                                                        LotteryFragment.showAwardDialog$default(LotteryFragment.this,
                                                                option.getWeight(),
                                                                CashRule.getAwardMoney$default(CashRule.Companion.getInstance(),
                                                                        false, 1, null), 0, 4, null);
                                                    }
                                                    break;
                                                }
                                            case ERROR:
                                                {
                                                    // A failed ad shows the error snackbar, and this
                                                    // handler grants nothing.
                                                    SnackbarUtils snackbarUtils = SnackbarUtils.INSTANCE;
                                                    String string = LotteryFragment.this.getString(R.string.get_award_err);
                                                    Intrinsics.checkNotNullExpressionValue(string,
                                                            "getString(R.string.get_award_err)");
                                                    SnackbarUtils.showSnackbar$default(snackbarUtils, string, null, false, 6, null);
                                                    break;
                                                }
                                            default:
                                                break;
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            } else {
                                // Spins 1 to 4 of each group of five open the award dialog as soon
                                // as the dial stops.
                                WeightedPicker.Option<IntRange> option = LotteryFragment.this.randomOption;
                                if (option != null) {
                                    LotteryFragment.showAwardDialog$default(LotteryFragment.this, option.getWeight(),
                                            CashRule.getAwardMoney$default(CashRule.Companion.getInstance(),
                                                    false, 1, null), 0, 4, null);
                                }
                            }
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });
        valueAnimator = new AnimatorFactory().createAnimator(this, AnimationType.VALUE,
                new Function1<LiveData<AnimationEvent>, Unit>() {
            @Override
            public Unit invoke(LiveData<AnimationEvent> it) {
                Intrinsics.checkNotNullParameter(it, "it");
                it.observe(LotteryFragment.this.getViewLifecycleOwner(), new Observer<AnimationEvent>() {
                    @Override
                    public final void onChanged(AnimationEvent event) {
                        // Only events carrying a value update the header. A null value is shown as
                        // 0, with the fixed suffix character appended.
                        if (event.hasValue()) {
                            OverlayHost host = LotteryFragment.this.overlayHost;
                            if (host != null) {
                                HeaderView headerView = host.getView();
                                if (headerView != null) {
                                    StringBuilder builder = new StringBuilder();
                                    String value = event.getValue();
                                    headerView.setMoney(builder.append(value == null ? "0" : value).append('\u5143').toString());
                                }
                            }
                        }
                    }
                });
                return Unit.INSTANCE;
            }
        });
        // The three header blocks below run only if initBinding has set overlayHost and its header
        // view exists.
        OverlayHost overlayHost = this.overlayHost;
        if (overlayHost != null) {
            HeaderView headerView = overlayHost.getView();
            if (headerView != null) {
                headerView.setGo2CornucopiaClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        EventTracker.instance.trackPopupRewardPopupMoreCashClick();
                        // Inside LotteryMainActivity the button goes to the main route and
                        // finishes that activity; anywhere else it opens the cornucopia feature.
                        if (LotteryFragment.this.requireActivity() instanceof LotteryMainActivity) {
                            LotteryFragment.this.navigateToMain();
                        } else {
                            FeatureNavigator.openCornucopia();
                        }
                    }
                });
            }
        }
        OverlayHost overlayHost2 = this.overlayHost;
        if (overlayHost2 != null) {
            HeaderView headerView2 = overlayHost2.getView();
            if (headerView2 != null) {
                headerView2.setWithdrawClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        // The withdraw screen is resolved by route and shown only if the route
                        // yields a DialogFragment. It receives the current CashRule money and a
                        // fixed fill amount of 100 as arguments.
                        Object target = ARouter.getInstance().build("/cornucopia/fmt/withdraw").navigation();
                        if (target != null && target instanceof DialogFragment) {
                            Bundle bundle = new Bundle();
                            bundle.putFloat("key_cur_money", CashRule.Companion.getInstance().getCurMoney());
                            bundle.putFloat("key_fill_money", 100.0F);
                            DialogFragment dialogFragment = (DialogFragment) target;
                            dialogFragment.setArguments(bundle);
                            dialogFragment.show(LotteryFragment.this.getParentFragmentManager(), "CornucopiaWithdrawCashDialog");
                        }
                    }
                });
            }
        }
        OverlayHost overlayHost3 = this.overlayHost;
        if (overlayHost3 != null) {
            HeaderView headerView3 = overlayHost3.getView();
            if (headerView3 != null && headerView3 instanceof View) {
                View view = (View) headerView3;
                LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
                ZoomAnimKt.addZoomAnim$default(view, viewLifecycleOwner, 0.0F, 0.0F, 0L, 14, null);
            }
        }
        getLotteryViewModel().getLotteryInfo().observe(getViewLifecycleOwner(), new Observer<LotteryInfo>() {
            @Override
            public final void onChanged(LotteryInfo lotteryInfo) {
                // Each LotteryInfo emission refreshes the residue count and the auto switch,
                // replaces awardItems, and rebuilds the award adapter from scratch.
                LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryResidueView.setAutoNum(lotteryInfo.getAutoNum());
                LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryResidueView.setAutoLottery(lotteryInfo.getAutoLottery());
                LotteryFragment.this.awardItems = lotteryInfo.getAwardItems();
                LotteryFragment.this.setupAwardList(lotteryInfo.getAwardItems());
            }
        });
        getLotteryViewModel().getExchangeGameSize().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public final void onChanged(Integer integer) {
                ResidueDegreeView residueDegree = LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryResidueView;
                Intrinsics.checkNotNullExpressionValue(integer, "it");
                // A new exchange size only updates the remaining-count display.
                residueDegree.setAutoNum(integer);
            }
        });
        getLotteryViewModel().getAwardItems().observe(getViewLifecycleOwner(), new Observer<List<LotteryInfo.LotteryAwardItem>>() {
            @Override
            public final void onChanged(List<LotteryInfo.LotteryAwardItem> list) {
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // Swaps the list the click handler indexes and redraws the existing adapter
                // without rebuilding it.
                LotteryFragment.this.awardItems = list;
                RecyclerView.Adapter<?> adapter = LotteryFragment.this.awardAdapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
        getLotteryViewModel().getPickerState().observe(getViewLifecycleOwner(), new Observer<WeightedPicker.Option<IntRange>>() {
            @Override
            public final void onChanged(WeightedPicker.Option<IntRange> option) {
                LotteryFragment.this.getLogger().log("random weight " + option.getWeight());
                // Stored before spinning because the rotation end handler reads it to choose the
                // dialog; the weight doubles as the award type.
                LotteryFragment.this.randomOption = option;
                int type = option.getWeight();
                AppCompatImageView lotteryDialIv = LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryDialIv;
                Intrinsics.checkNotNullExpressionValue(lotteryDialIv, "binding.lotteryLayoutBinding.lotteryDialIv");
                LotteryFragment.this.rotateDial(type, lotteryDialIv);
            }
        });
        // Toggling auto mode writes the flag into the current LotteryInfo, if one is loaded, then
        // asks the view model to save. isAutoLottery reads this same flag.
        getBinding().lotteryLayoutBinding.lotteryResidueView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
                LotteryInfo lotteryInfo = LotteryFragment.this.getLotteryViewModel().getLotteryInfo().getValue();
                if (lotteryInfo != null) {
                    lotteryInfo.setAutoLottery(isChecked);
                }
                LotteryFragment.this.getLotteryViewModel().saveOrResetLotteryInfo();
            }
        });
        AppCompatImageView lotteryPointerIv = getBinding().lotteryLayoutBinding.lotteryPointerIv;
        Intrinsics.checkNotNullExpressionValue(lotteryPointerIv, "binding.lotteryLayoutBinding.lotteryPointerIv");
        // throttleFirst passes the first click and drops any further clicks within one second.
        // This covers both rapid taps and the programmatic performClick calls used in auto mode.
        Observable<Unit> pointerClicks = RxView.clicks(lotteryPointerIv).throttleFirst(1L, TimeUnit.SECONDS);
        Intrinsics.checkNotNullExpressionValue(pointerClicks, "binding.lotteryLayoutBinding.lotte\u2026rst(1L, TimeUnit.SECONDS)");
        Function1<Unit, Unit> onPointerClick = new Function1<Unit, Unit>() {
            @Override
            public Unit invoke(Unit unit) {
                // When offline, a short toast is shown and the draw is skipped entirely.
                if (!LotteryFragment.this.isNetworkEnabled()) {
                    Context context = LotteryFragment.this.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    String string = LotteryFragment.this.getString(R.string.network_cnn_err);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.network_cnn_err)");
                    ToastUtil.INSTANCE.showShortToast(string);
                    return Unit.INSTANCE;
                }
                View view = LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryPointerAnim;
                Intrinsics.checkNotNullExpressionValue(view, "binding.lotteryLayoutBinding.lotteryPointerAnim");
                // Hides the pointer hint animation once a draw starts; 0 is VISIBLE and 8 is GONE.
                if (view.getVisibility() == 0) {
                    View view2 = LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryPointerAnim;
                    Intrinsics.checkNotNullExpressionValue(view2, "binding.lotteryLayoutBinding.lotteryPointerAnim");
                    view2.setVisibility(8);
                }
                // The spin itself is not started here; it starts from the pickerState observer
                // above.
                LotteryFragment.this.getLotteryViewModel().drawAward();
                return Unit.INSTANCE;
            }
        };
        pointerClicks.subscribe(onPointerClick::invoke);
        // Any change to CashRule's money LiveData animates the header from the last shown value to
        // the current one and plays the sound.
        CashRule.Companion.getInstance().getMoneyLiveData().observe(getViewLifecycleOwner(), new Observer<Float>() {
            @Override
            public final void onChanged(Float money) {
                LotteryFragment.this.refreshMoney();
            }
        });
    }

    /**
     * Shows the rewarded ad for the extra_mfzs slot on the child fragment manager. The callback
     * receives the AdStatus that the rotation end handler switches on.
     */
    public final void awaitAward(Function1<? super AdStatus, Unit> callback) {
        AdManager adManager = AdManager.INSTANCE;
        FragmentManager childFragmentManager = getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        adManager.showRewardAd("extra_mfzs", childFragmentManager, new LotteryFragment$rewardAdCallback$1(callback));
    }

    @Override
    public LotteryFragmentDialBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        LotteryFragmentDialBinding binding = LotteryFragmentDialBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "LotteryFragmentDialBindi\u2026flater, container, false)");
        return binding;
    }

    /**
     * Opens the gift bag dialog with the money amount. On any result, coins fly and the header
     * money is refreshed.
     */
    public final void showGiftBagAwardDialog(float money) {
        AwardDialogLauncher launcher = getDialogLauncher();
        GameGiftBagAwardDialog dialog = GameGiftBagAwardDialog.Companion.newInstance(money);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        launcher.launch(dialog, parentFragmentManager, "GameGiftBagAwardDialog", new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer result) {
                LotteryFragment.this.playCoinFlyAnim();
                LotteryFragment.this.refreshMoney();
                return Unit.INSTANCE;
            }
        });
    }

    // Flies coins from the dial to the money view in the toolbar
    public final void playCoinFlyAnim() {
        View lotteryAnimIv = getBinding().lotteryAnimIv;
        Intrinsics.checkNotNullExpressionValue(lotteryAnimIv, "binding.lotteryAnimIv");
        // Makes the flying image VISIBLE (0) before animating. onEnd sets it back to INVISIBLE
        // (4), so it keeps its layout space.
        if (lotteryAnimIv.getVisibility() != 0) {
            View lotteryAnimIv1 = getBinding().lotteryAnimIv;
            Intrinsics.checkNotNullExpressionValue(lotteryAnimIv1, "binding.lotteryAnimIv");
            lotteryAnimIv1.setVisibility(0);
        }
        AnimatorUtils animHelper = AnimatorUtils.INSTANCE;
        RelativeLayout lotteryContentRl = getBinding().rootLayout;
        AppCompatImageView animIv = getBinding().lotteryAnimIv;
        OverlayHost overlayHost = this.overlayHost;
        HeaderView headerView;
        View moneyView;
        // Without a header view the target stays null and is passed on as null to the animation
        // helper.
        if (overlayHost != null && (headerView = overlayHost.getView()) != null) {
            moneyView = headerView.getMoneyView();
        } else {
            moneyView = null;
        }
        // Animates from the anim image inside the root layout toward the money view, with 4 passed
        // as the repeat argument.
        animHelper.startRepeatedAnimation(lotteryContentRl, animIv, moneyView, 4, new AnimationItem.Callback() {
            @Override
            public void onEnd(ValueAnimator animator) {
                ImageView lotteryAnimIv = LotteryFragment.this.getBinding().lotteryAnimIv;
                Intrinsics.checkNotNullExpressionValue(lotteryAnimIv, "binding.lotteryAnimIv");
                lotteryAnimIv.setVisibility(4);
                // In auto mode, the end of the coin flight starts the next draw by clicking the
                // pointer. That click still passes through the one-second throttle and the network
                // check.
                if (LotteryFragment.this.isAutoLottery()) {
                    LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryPointerIv.performClick();
                }
            }

            @Override
            public void onStart(Animator animator) {}

            @Override
            public void onProgress(float progress) {}
        });
    }

    public final void refreshMoney() {
        // Starts from the last displayed value, and animateMoney records the target so the next
        // refresh begins there. Example: shown 1.5 and CashRule now 2.0 count from 1.5 to 2.0,
        // leaving currentMoney at 2.0.
        animateMoney(currentMoney, CashRule.Companion.getInstance().getCurMoney());
        SoundPlayer soundPlayer = SoundPlayer.INSTANCE;
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        soundPlayer.play(context);
    }

    public final boolean isNetworkEnabled() {
        return NetworkUtils.isNetworkConnected(requireContext());
    }

    @Override
    public void initBinding() {
        EventTracker.instance.trackLotteryShow();
        // Marks the lottery as the active game in RewardController before any ad reward is
        // handled.
        RewardController.INSTANCE.setGameType(GameType.LOTTERY);
        // The view model serves as the binding's click listener.
        getBinding().setListener(getLotteryViewModel());
        // The overlay host attaches its header into the toolbar frame. onInitView then uses that
        // header for its listeners, zoom animation and money text.
        OverlayHost host = new OverlayHost();
        overlayHost = host;
        if (host != null) {
            Context context = requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            FrameLayout lotteryToolbar = getBinding().toolbar;
            Intrinsics.checkNotNullExpressionValue(lotteryToolbar, "binding.lotteryToolbar");
            host.attach(context, lotteryToolbar);
        }
    }

    public final void navigateToMain() {
        // Opens the main screen by route, then finishes the current activity so it leaves the back
        // stack.
        ARouter.getInstance().build("/app/main").navigation();
        requireActivity().finish();
    }

    /**
     * Maps award type to dialog: 60 opens gold, 15 opens red packet with the given amount, and 25
     * opens gift bag. Null or any other value opens nothing.
     */
    public final void showAwardDialog(Integer type, float money, int amount) {
        if (type == null || type.intValue() != 60) {
            if (type == null || type.intValue() != 15) {
                if (type != null && type.intValue() == 25) {
                    showGiftBagAwardDialog(money);
                }
            } else {
                showRedPacketAwardDialog(amount, money);
            }
        } else {
            showGoldAwardDialog(money);
        }
    }

    public final void setupAwardList(List<LotteryInfo.LotteryAwardItem> list) {
        // A new adapter is built on every call. The grid has 3 spans and horizontal orientation
        // (0), so items fill columns of three and scroll sideways.
        awardAdapter = new LotteryAwardAdapter(list);
        GridLayoutManager manager = new GridLayoutManager(requireContext(), 3, 0, false);
        RecyclerView lotteryListView = getBinding().lotteryLayoutBinding.lotteryListView;
        Intrinsics.checkNotNullExpressionValue(lotteryListView, "binding.lotteryLayoutBinding.lotteryListView");
        lotteryListView.setLayoutManager(manager);
        RecyclerView lotteryListView1 = getBinding().lotteryLayoutBinding.lotteryListView;
        Intrinsics.checkNotNullExpressionValue(lotteryListView1, "binding.lotteryLayoutBinding.lotteryListView");
        lotteryListView1.setAdapter(awardAdapter);
        BaseQuickAdapter<?, ?> adapter = awardAdapter;
        if (adapter != null) {
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public final void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Intrinsics.checkNotNullParameter(adapter, "adapter");
                    Intrinsics.checkNotNullParameter(view, "view");
                    // Only the small red packet button reacts. Positions 0, 1 and 2 each send
                    // their own tracking event; other positions send none but still claim the
                    // award.
                    if (view.getId() == R.id.lottery_small_red_packet_btn) {
                        if (position != 0) {
                            if (position != 1) {
                                if (position == 2) {
                                    EventTracker.instance.trackLotteryDraw30Click();
                                }
                            } else {
                                EventTracker.instance.trackLotteryDraw15Click();
                            }
                        } else {
                            EventTracker.instance.trackLotteryDraw5Click();
                        }
                        // The item is marked unavailable both in the fragment's list and in the
                        // view model's LotteryInfo list, then saved. Position must be valid in
                        // both lists.
                        LotteryFragment.this.awardItems.get(position).setAvailable(false);
                        adapter.notifyItemChanged(position);
                        // The red packet dialog gets the item's amount and a fresh award money
                        // value from CashRule.
                        LotteryFragment.this.showRedPacketAwardDialog(LotteryFragment.this.awardItems.get(position).getAmount(),
                                CashRule.getAwardMoney$default(CashRule.Companion.getInstance(), false, 1, null));
                        LotteryInfo lotteryInfo = LotteryFragment.this.getLotteryViewModel().getLotteryInfo().getValue();
                        if (lotteryInfo != null) {
                            List<LotteryInfo.LotteryAwardItem> items = lotteryInfo.getAwardItems();
                            if (items != null) {
                                items.get(position).setAvailable(false);
                            }
                        }
                        LotteryFragment.this.getLotteryViewModel().saveOrResetLotteryInfo();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        // Nulling the animators turns later startRotation and animateMoney calls into no-ops, and
        // the sound player is released along with the view.
        super.onDestroyView();
        valueAnimator = null;
        rotationAnimator = null;
        SoundPlayer.INSTANCE.release();
        _$_clearFindViewByIdCache();
    }

    public final void animateMoney(float from, float to) {
        // Set before animating, so currentMoney holds the target even when no animator exists. The
        // count runs for 1000 ms on the anim image view.
        this.currentMoney = to;
        BaseAnimator2 animator = valueAnimator;
        if (animator != null) {
            AppCompatImageView lotteryAnimIv = getBinding().lotteryAnimIv;
            Intrinsics.checkNotNullExpressionValue(lotteryAnimIv, "binding.lotteryAnimIv");
            animator.animate(lotteryAnimIv, 1000L, from, to);
        }
    }

    // Spins several full turns and stops on the sector of the given award type
    public final void rotateDial(int type, View view) {
        // Each end angle is four full turns plus the sector angle: 1710 = 4 x 360 + 270 for gold
        // (60), 1620 = 4 x 360 + 180 for gift bag (25), and 1755 = 4 x 360 + 315 for red packet
        // (15). The spin starts from currentRotation, which is then set to the sector angle so the
        // next spin begins where the dial stopped. Any other type does not spin, so no end event
        // follows.
        if (type != 15) {
            if (type != 25) {
                if (type == 60) {
                    getLogger().log("type is gold");
                    startRotation(view, currentRotation, 1710.0F);
                    currentRotation = 270.0F;
                }
            } else {
                getLogger().log("type is gift bag");
                startRotation(view, currentRotation, 1620.0F);
                currentRotation = 180.0F;
            }
        } else {
            getLogger().log("type is red packet");
            startRotation(view, currentRotation, 1755.0F);
            currentRotation = 315.0F;
        }
    }

    public final boolean isAutoLottery() {
        // Reads the auto flag from the current LotteryInfo. checkNotNull throws
        // NullPointerException if no info is loaded or the flag is null, so callers need loaded
        // info.
        LotteryInfo lotteryInfo = getLotteryViewModel().getLotteryInfo().getValue();
        Boolean autoLottery;
        if (lotteryInfo != null) {
            autoLottery = lotteryInfo.getAutoLottery();
        } else {
            autoLottery = null;
        }
        Intrinsics.checkNotNull(autoLottery);
        return autoLottery;
    }

    /**
     * Opens the red packet dialog with the amount. Result -1 leads to the success dialog with
     * money, which then flies coins and refreshes money. Any other result clicks the pointer in
     * auto mode and then refreshes money without the coin flight.
     */
    public final void showRedPacketAwardDialog(int amount, float money) {
        AwardDialogLauncher launcher = getDialogLauncher();
        GameRedPacketAwardDialog dialog = GameRedPacketAwardDialog.Companion.newInstance(amount);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        launcher.launch(dialog, parentFragmentManager, "GameRedPacketAwardDialog", new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer result) {
                if (result == -1) {
                    AwardDialogLauncher sucLauncher = LotteryFragment.this.getDialogLauncher();
                    GameRedPacketAwardSucDialog sucDialog = GameRedPacketAwardSucDialog.Companion.newInstance(money);
                    FragmentManager parentFragmentManager1 = LotteryFragment.this.getParentFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(parentFragmentManager1, "parentFragmentManager");
                    sucLauncher.launch(sucDialog, parentFragmentManager1, "GameRedPacketAwardSucDialog",
                            new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer sucResult) {
                            LotteryFragment.this.playCoinFlyAnim();
                            LotteryFragment.this.refreshMoney();
                            return Unit.INSTANCE;
                        }
                    });
                } else {
                    if (LotteryFragment.this.isAutoLottery()) {
                        LotteryFragment.this.getBinding().lotteryLayoutBinding.lotteryPointerIv.performClick();
                    }
                    LotteryFragment.this.refreshMoney();
                }
                return Unit.INSTANCE;
            }
        });
    }

    public final void startRotation(View view, float... values) {
        BaseAnimator2 animator = this.rotationAnimator;
        if (animator != null) {
            // Animates the view through the given angles over 2000 ms, passing a copy of the
            // varargs array.
            animator.animate(view, 2000L, Arrays.copyOf(values, values.length));
        }
    }

    public final void showGoldAwardDialog(float money) {
        AwardDialogLauncher launcher = getDialogLauncher();
        GameGoldAwardDialog dialog = GameGoldAwardDialog.Companion.newInstance(money);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        launcher.launch(dialog, parentFragmentManager, "GameGoldAwardDialog", new Function1<Integer, Unit>() {
            @Override
            public Unit invoke(Integer result) {
                LotteryFragment.this.playCoinFlyAnim();
                LotteryFragment.this.refreshMoney();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public BaseViewModel getViewModel() {
        // Hands the shared lottery view model to BaseFragment as its generic view model.
        return getLotteryViewModel();
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final AwardDialogLauncher getDialogLauncher() {
        // The first call creates the launcher through the lazy delegate; later calls return that
        // same instance.
        return dialogLauncherLazy$delegate.getValue();
    }

    public final LotteryViewModel getLotteryViewModel() {
        return viewModelLazy$delegate.getValue();
    }
}
