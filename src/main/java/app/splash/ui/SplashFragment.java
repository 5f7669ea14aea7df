/*
 * Shows a splash ad as an overlay fragment and reports how it ended through a lazily created
 * BtnInterfaceObserver. showSplashAdIn hands the fragment to that observer for display in
 * android.R.id.content. onActivityCreated logs a start event, starts a 5-second countdown, then
 * observes the shared ad state. A state change cancels the countdown and either shows the ad or
 * reports -3 and removes the fragment. Ad statuses are forwarded as -1 for a click, -2 for an
 * error and -3 for a close, and every outcome except a click or a successful show removes the
 * fragment.
 */
package app.splash.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.dn.vi.app.scaffold.BtnInterfaceObserver;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.runtime.EventAgentHub;
import app.lifecycle.BaseBindingFragment;
import app.base.core.kit.ui.timer.Countdown;
import app.base.core.kit.ui.view.ViewRemover;
import app.base.core.kit.util.log.LogConfig;
import app.base.core.kit.util.log.Logger;
import app.feature.ad.common.Result;
import app.common.callback.ResultCallback;
import app.feature.ad.core.manager.AdLoader;
import app.feature.ad.core.manager.AdStatusMapHolder;
import app.feature.ad.core.manager.event.AdEvent;
import app.feature.ad.core.manager.event.data.AdContent;
import app.feature.ad.core.manager.event.data.AdState;
import app.feature.ad.core.manager.event.data.AdStatus;
import app.feature.ui.databinding.SplashAdBinding;
import ext.view.props.ViewProperties;
import io.reactivex.rxjava3.core.Observable;

public final class SplashFragment extends BaseBindingFragment<SplashAdBinding> {
    /**
     * Built on the first getBtnInterfaceObserver call with this fragment, so every result code in
     * this class goes to the same instance.
     */
    public final Lazy<BtnInterfaceObserver> btnObserverLazy = LazyKt.lazy(() -> new BtnInterfaceObserver(SplashFragment.this));
    /**
     * Null until onActivityCreated runs; the ad state observer cancels it so that a late timeout
     * cannot report a second result.
     */
    public Countdown.Task splashTimer;
    public HashMap viewCache;
    public static final Companion Companion = new Companion();

    public static final class Companion {

        public Companion() {
        }

        /**
         * The arguments Bundle is empty; it is attached only so that getArguments is non-null.
         */
        public final SplashFragment newInstance() {
            Bundle args = new Bundle();
            SplashFragment fragment = new SplashFragment();
            fragment.setArguments(args);
            return fragment;
        }
    }

    public static SplashFragment newInstance() {
        return Companion.newInstance();
    }

    public final BtnInterfaceObserver getBtnInterfaceObserver() {
        return this.btnObserverLazy.getValue();
    }

    public final Observable<Integer> showSplashAdIn(FragmentManager fm) {
        // Uses the tag "splash_ad" and returns the Observable from BtnInterfaceObserver.show
        // without changing it.
        return this.getBtnInterfaceObserver().show(fm, android.R.id.content, "splash_ad", this);
    }

    public final void observeAdState() {
        // Bound to the view lifecycle owner, so the observer stops when the view is destroyed and
        // must not be registered before the view exists.
        AdStatusMapHolder.Companion.getInstance().getAdState().observe(this.getViewLifecycleOwner(), new Observer<Result<AdState>>() {
            @Override
            public final void onChanged(Result<AdState> result) {
                // Runs on every state change, whether it succeeds or fails, so either outcome
                // stops the 5000 ms timeout.
                Countdown.Task timer = SplashFragment.this.splashTimer;
                if (timer != null) {
                    timer.cancel();
                }

                if (result.isSuccess()) {
                    SplashFragment.this.showSplashAd();
                } else {
                    // A failed ad state is reported with -3, the same code used for a timeout and
                    // for a closed ad.
                    SplashFragment.this.getBtnInterfaceObserver().onClick(-3);
                    SplashFragment.this.removeSelf();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventAgentHub.instance.onEvent("app_splash_start");
        // Reports a close result if the splash ad has not shown within 5 seconds.
        this.splashTimer = ((new Countdown(this.requireContext())).start(5000L, new Runnable() {
            @Override
            public final void run() {
                if (LogConfig.isLoggable(1)) {

                    String message = "on splash display timeout";
                    Logger.log(message.toString());
                }
                SplashFragment.this.getBtnInterfaceObserver().onClick(-3);
                SplashFragment.this.removeSelf();
            }
        }));
        // Observing only after splashTimer is assigned means a value delivered immediately on
        // observe can still cancel the timer.
        this.observeAdState();
    }

    public final void showSplashAd() {
        AdLoader instance = AdLoader.Companion.getInstance();
        FrameLayout container = this.getBinding().container;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        // "splash" selects the ad placement, and the view lifecycle owner scopes the ad to this
        // fragment's view.
        instance.showAd("splash", container, viewLifecycleOwner, new ResultCallback<AdEvent<AdContent>>() {
            @Override
            public final void onResult(AdEvent<AdContent> adResult) {
                if (LogConfig.isLoggable(1)) {

                    StringBuilder builder = (new StringBuilder()).append("on splash ad state : ");
                    AdStatus status = adResult.getStatus();
                    String message = builder.append(status).toString();
                    Logger.log(message.toString());
                }
                AdStatus status = adResult.getStatus();
                // Statuses that have no case here are only logged.
                switch (status) {
                    case SHOW_SUCCESS:
                        FrameLayout container = SplashFragment.this.getBinding().container;
                        // -1 is the ARGB int 0xFFFFFFFF, which gives an opaque white background
                        // behind the ad.
                        ViewProperties.setBackgroundDrawable(container, new ColorDrawable(-1));
                        AppCompatImageView bgSplash = SplashFragment.this.getBinding().bgSplash;
                        // The placeholder image is removed only once the ad has actually shown.
                        ViewRemover.remove(bgSplash);
                        break;
                    case CLICK:
                        // A click is reported but the fragment stays, so a later CLOSE still
                        // removes it.
                        SplashFragment.this.getBtnInterfaceObserver().onClick(-1);
                        break;
                    case ERROR:
                        if (LogConfig.isLoggable(3)) {

                            String message = "ad load error";
                            Logger.error(message.toString());
                        }
                        SplashFragment.this.getBtnInterfaceObserver().onClick(-2);
                        SplashFragment.this.removeSelf();
                        break;
                    case CLOSE:
                        SplashFragment.this.getBtnInterfaceObserver().onClick(-3);
                        SplashFragment.this.removeSelf();
                }
            }
        });
    }

    /**
     * getParentFragmentManager throws when the fragment is not attached; fm then stays null and
     * nothing is done, so repeated calls from the timeout and the ad callbacks are harmless.
     */
    public final void removeSelf() {
        FragmentManager fm = null;
        try {
            fm = this.getParentFragmentManager();
        } catch (Exception ignored) {
        }

        if (fm != null) {
            FragmentTransaction trans = fm.beginTransaction();
            trans.remove(this);
            // commitAllowingStateLoss lets the removal go through even after the activity has
            // saved its state.
            trans.commitAllowingStateLoss();
        }

    }

    @Override
    public SplashAdBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToParent is false because the fragment manager adds the returned view itself.
        SplashAdBinding binding = SplashAdBinding.inflate(inflater, container, false);
        return binding;
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, and clearViewCache skips the clear when viewCache was
        // never assigned.
        this.clearViewCache();
    }
}
