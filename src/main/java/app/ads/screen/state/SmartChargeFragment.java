/*
 * Builds the smart-charge screen from a data-bound layout. It shows a Lottie battery animation
 * whose frame follows the battery percent and starts a flip timer tied to the view lifecycle. It
 * loads a banner ad into a rounded container and wires a settings popup whose close item opens a
 * confirmation dialog. onActivityCreated runs these steps in order: it reports the screen, posts
 * the popup setup, binds the view model, observes the battery, starts the timer and loads the ad.
 * The TimeTickUpdater view model is scoped to the activity and created on first use. Confirming
 * the dialog passes false to LockEnvManager.updateLockTime and finishes the host activity without
 * animation.
 */
package app.ads.screen.state;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.anim.flip.ViewFlipTimer;
import app.text.strings.StringDecoder;
import com.common.core.lottie.rx.LottieAnim;
import com.common.core.lottie.rx.RxLottieLoader;
import com.common.core.ui.base.component.BaseActivity;
import app.lifecycle.BaseBindingFragment;
import com.common.core.ui.base.component.ext.Toasts;
import com.common.core.ui.base.util.shape.ShapeDrawables;
import com.kit.ad.banner.loader.AdStatusSwitchMap;
import com.kit.ad.banner.loader.container.AdContainer;
import com.kit.device.battery.monitor.BatteryMonitor;
import com.kit.device.battery.monitor.BatteryState;
import ad.template.TemplateRendererKt;
import com.lifecycle.observer.LifecycleObservers;
import com.lifecycle.observer.SimpleLifecycleObserver;
import com.power.saver.lock.core.Ids;
import com.power.saver.lock.core.Layouts;
import com.power.saver.lock.core.Strings;
import com.power.saver.lock.core.Styles;
import com.power.saver.lock.core.databinding.EcLayoutEmptyScreenBinding;
import com.power.saver.lock.screen.EventFlow;
import app.ads.screen.LockEnvManager;
import com.power.saver.lock.screen.widget.popup.BasePopupItem;
import app.ui.state.item.ClickableItem;
import com.power.saver.lock.stats.report.ChargeScreenStats;
import app.textsize.clock.TimeTickUpdater;

import utils.ui.display.DisplayUtils;

/**
 * Smart charge fragment
 */
public final class SmartChargeFragment extends BaseBindingFragment<EcLayoutEmptyScreenBinding> {

  /**
   * Shared factory; newInstance only calls the public no-argument constructor, which the fragment
   * framework also needs when it recreates the fragment.
   */
  public static final Companion FACTORY = new Companion(null);
  /**
   * clearViewCache empties this map when the view is destroyed, if the map has been created.
   */
  public HashMap viewCache;
  /**
   * Holds the activity-scoped TimeTickUpdater. It is built on the first getViewModel call rather
   * than in the constructor, because requireActivity throws before the fragment is attached.
   */
  public final Lazy viewModelLazy;

  public SmartChargeFragment() {
    final class ViewModelInitializer extends Lambda<TimeTickUpdater> implements Function0<TimeTickUpdater> {
      @Override
      public final TimeTickUpdater invoke() {
        // Keying the provider to the activity lets it return the same instance to every caller in
        // that activity, and the instance outlives this fragment's view.
        ViewModel provider = new ViewModelProvider(SmartChargeFragment.this.requireActivity())
            .get(TimeTickUpdater.class);
        Intrinsics.checkNotNullExpressionValue(provider, "ViewModelProvider(requir\u2026ateViewModel::class.java)");
        return (TimeTickUpdater) provider;
      }

      public ViewModelInitializer() {
        // Arity 0 matches the Function0 contract this initializer implements.
        super(0);
      }
    }
    viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
  }

  @Override
  public EcLayoutEmptyScreenBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // attachToParent is false because the fragment framework adds the returned root to the
    // container itself.
    ViewDataBinding binding = DataBindingUtil.inflate(inflater, Layouts.ec__layout_empty_screen, container, false);
    Intrinsics.checkNotNullExpressionValue(binding, "DataBindingUtil.inflate(\u2026screen, container, false)");
    return (EcLayoutEmptyScreenBinding) binding;
  }

  @Override
  public void setupViews() {
    super.setupViews();
    LottieAnim item = new LottieAnim("", "");
    io.reactivex.rxjava3.core.Observable<LottieComposition> animation = new RxLottieLoader(item)
        .load(bindUntilDestroy());
    Intrinsics.checkNotNullExpressionValue(animation, "RxLottieLoader(anim)\n   \u2026mpose(bindUntilDestroy())");
    final class CompositionConsumer extends Lambda implements Function1 {
      @Override
      public Object invoke(Object o) {
        onComposition((LottieComposition) o);
        return Unit.INSTANCE;
      }

      /**
       * Hands the loaded composition to the battery animation view; observeBatteryProgress later
       * picks frames from it through setFrame.
       */
      public final void onComposition(LottieComposition composition) {
        ((EcLayoutEmptyScreenBinding) SmartChargeFragment.this.getBinding()).batteryProgress.setComposition(composition);
      }

      public CompositionConsumer() {
        super(1);
      }
    }
    // Errors go to RxJava's default handler, as subscribeBy without onError does.
    final CompositionConsumer consumer = new CompositionConsumer();
    animation.subscribe(composition -> consumer.invoke(composition));
    FrameLayout adContainer = getBinding().adContainer;
    ShapeDrawables.Companion corner = ShapeDrawables.Companion;
    Context context = adContainer.getContext();
    Intrinsics.checkNotNullExpressionValue(context, "context");
    // The corner radius is 7 dp converted to pixels by dp2px, so the rounding keeps the same
    // physical size on any screen density.
    adContainer.setBackgroundDrawable(corner.roundRect(-1, DisplayUtils.dp2px(context, 7)));
    // Clipping to the outline makes the ad drawn inside follow the background's rounded shape
    // instead of overflowing its corners.
    adContainer.setClipToOutline(true);
  }

  /**
   * Observes battery progress
   */
  public final void observeBatteryProgress() {
    // Tied to the view lifecycle owner, so updates stop with the fragment's view and getBinding is
    // not reached after the view is gone.
    BatteryMonitor.batteryState().observe(getViewLifecycleOwner(), new Observer<BatteryState>() {
      @Override
      public final void onChanged(BatteryState value) {
        int progress = value.getPercent();
        // A percent of 0 or below is skipped, which leaves the text and the animation as they
        // were.
        if (progress > 0) {
          TextView percentText = ((EcLayoutEmptyScreenBinding) SmartChargeFragment.this.getBinding()).batteryPercent;
          percentText.setText(progress + "%");
          // 0 is View.VISIBLE.
          percentText.setVisibility(0);
          LottieAnimationView batteryProgress = ((EcLayoutEmptyScreenBinding) SmartChargeFragment.this.getBinding()).batteryProgress;
          Intrinsics.checkNotNullExpressionValue(batteryProgress, "this");
          // Maps 0 to 100 percent onto frames 1 to 58 with integer division and a floor of 1. For
          // example, 50% gives 2900 / 100 = 29, 100% gives 58, and 1% gives 58 / 100 = 0, which is
          // raised to 1.
          batteryProgress.setFrame(Math.max(progress * 58 / 100, 1));
          batteryProgress.setVisibility(0);
          Intrinsics.checkNotNullExpressionValue(batteryProgress, "binding.batteryProgress.\u2026VISIBLE\n                }");
        }
      }
    });
  }

  /**
   * Shows smart charging closing dialog
   */
  public final void showSmartChargeCloseDialog() {
    AlertDialog.Builder builder =
        new AlertDialog.Builder(requireContext(), Styles.Theme_AppCompat_Light_Dialog_Alert);
    builder.setTitle(Strings.Sure_Close_Smart_Charge);
    builder.setMessage(Strings.Sure_Close_Smart_Charge_Hint);
    builder.setPositiveButton(Strings.yes_zh, new DialogInterface.OnClickListener() {
      @Override
      public final void onClick(DialogInterface di, int i) {
        // The positive button passes false to updateLockTime, shows a toast, then closes the host;
        // the negative button only closes the dialog.
        LockEnvManager.updateLockTime(false);
        Toasts.show(SmartChargeFragment.this, Strings.tip_smart_charge_closed);
        FragmentActivity activity = SmartChargeFragment.this.getActivity();
        // Only a BaseActivity host is finished. Another host type, or a null activity once the
        // fragment is detached, leaves the action at the toast.
        Activity activity1 = (BaseActivity) (!(activity instanceof BaseActivity) ? null : activity);
        if (activity1 != null) {
          activity1.finish();
          // Zero resource ids disable the exit transition, so the screen disappears without
          // animation.
          activity1.overridePendingTransition(0, 0);
        }
      }
    }).setNegativeButton(Strings.no_zh, NoOpClickListener.INSTANCE).show();
  }

  /**
   * Sets up the settings popup opened from the given view
   *
   * @param view target view
   */
  public final void showSettingsPopup(final ImageView view) {
    // Returns when the fragment has no context, since requireContext below would throw.
    if (getContext() == null) {
      return;
    }
    // Configured in builder style, with each setter's result cast back to ClickableItem. apply is
    // called only after the content view, dimming, click listener and dismiss listener are all
    // set.
    BasePopupItem item = ClickableItem.create();
    item.setOutsideDismissEnabled(false);
    BasePopupItem settings = (ClickableItem) item;
    settings.setContentView(requireContext(), Layouts.cs__popupwindow_settings);
    BasePopupItem configured = (ClickableItem) settings;
    configured.setDimEnabled(true);
    final ClickableItem popup = (ClickableItem) configured;
    popup.setListener(new ClickableItem.ItemClickListener() {
      @Override
      public final void onItemClick(View view1, final ClickableItem clickable) {
        // The close item is looked up inside view1 and wired here. Its click logs an event,
        // dismisses the popup and only then opens the confirmation dialog.
        view1.findViewById(Ids.pw_item_close_cardscreen).setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View view2) {
            EventFlow.getInstance().logEvent(StringDecoder.closeCardEvent());
            clickable.dismiss();
            SmartChargeFragment.this.showSmartChargeCloseDialog();
          }
        });
      }
    });
    // On dismissal this logs an event and re-enables the anchor view after 200 ms.
    popup.setOnDismissListener(new SettingsDismissListener(view));
    BasePopupItem applied = (ClickableItem) popup;
    applied.apply();
    ClickableItem settingsPopup = (ClickableItem) applied;
    // Taps on the anchor go to ToggleClickListener with this popup and the anchor; the popup is
    // not shown from this method.
    view.setOnClickListener(new ToggleClickListener(settingsPopup, view));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The screen-shown statistic is recorded before any view wiring.
    ChargeScreenStats.onScreenShown();
    final ImageView settingView = getBinding().setting;
    Intrinsics.checkNotNullExpressionValue(settingView, "binding.setting");
    // Posting defers popup setup to a later turn of the UI thread's message queue, after this
    // method has returned.
    settingView.post(new Runnable() {
      @Override
      public final void run() {
        ImageView view = settingView;
        if (view == null) {
          return;
        }
        SmartChargeFragment.this.showSettingsPopup(view);
      }
    });
    // In the code here this is the only getViewModel call, so it is what creates the
    // activity-scoped instance.
    getBinding().setViewModel(getViewModel());
    observeBatteryProgress();
    final ViewFlipTimer timer = new ViewFlipTimer();
    timer.setInterval(2800);
    Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
    Intrinsics.checkNotNullExpressionValue(lifecycle, "viewLifecycleOwner.lifecycle");
    // Only onCreate and onDestroy add behavior; the other callbacks just forward to the
    // interface's default implementations.
    SimpleLifecycleObserver lifecycleObserver = new SimpleLifecycleObserver() {
      @Override
      public void onResume(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        SimpleLifecycleObserver.DefaultImpls.onResume(this, owner);
      }

      @Override
      public void onPause(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        SimpleLifecycleObserver.DefaultImpls.onPause(this, owner);
      }

      @Override
      public void onCreate(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Starts flipping flipView when the view lifecycle reports creation.
        timer.start(((EcLayoutEmptyScreenBinding) SmartChargeFragment.this.getBinding()).flipView);
      }

      @Override
      public void onDestroy(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Stopping at view destruction keeps the timer from driving a flipView that no longer
        // exists.
        timer.stop();
      }

      @Override
      public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        SimpleLifecycleObserver.DefaultImpls.onStart(this, owner);
      }

      @Override
      public void onStop(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        SimpleLifecycleObserver.DefaultImpls.onStop(this, owner);
      }
    };
    LifecycleObservers.add(lifecycle, lifecycleObserver);
    // The ad load comes last, after the popup, battery and timer wiring.
    loadAdBanner();
  }

  /**
   * Loads banner ad
   */
  public final void loadAdBanner() {
    AdStatusSwitchMap adLoader = AdStatusSwitchMap.Companion.getInstance();
    // The ad unit id comes from StringDecoder. The loader also receives the wrapped container,
    // this fragment, a renderer built from AdViewHolder, and ShowSuccessObserver for load and show
    // events.
    String string = StringDecoder.smartChargeAdId();
    FrameLayout adContainer = getBinding().adContainer;
    Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adContainer");
    adLoader.load(string, AdContainer.of(adContainer),
        this, TemplateRendererKt.toRender(new AdViewHolder()), ShowSuccessObserver.INSTANCE);
  }

  @Override
  public void clearViewCache() {
    // The field is read into a local once, so the map that is cleared is the same one that passed
    // the null check.
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the superclass has torn down the view, so the cached view entries are dropped
    // last.
    clearViewCache();
  }

  public final TimeTickUpdater getViewModel() {
    // The first call runs ViewModelInitializer; later calls return the same cached instance.
    return (TimeTickUpdater) viewModelLazy.getValue();
  }

  /**
   * Companion object for this fragment
   */
  public static final class Companion {
    public Companion() {
    }

    /**
     * Gets a smart charge fragment instance
     */
    public final SmartChargeFragment newInstance() {
      return new SmartChargeFragment();
    }

    /**
     * This constructor ignores the marker and delegates to the no-argument one.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
