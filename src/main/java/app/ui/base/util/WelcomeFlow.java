/*
 * Drives a startup sequence on a weakly held FragmentActivity: a welcome agreement dialog unless
 * acceptance is already stored, a confirm dialog when it is declined, a wallpaper screen, and a
 * permission request. Each step reports an integer through the caller's Consumer: -1 for accepted
 * or skipped welcome, 1 after the wallpaper, and the permission count after the permission step.
 * Acceptance is stored as a timestamp in PrefsStore, which later calls check to skip the dialogs.
 * Declining alternates between the welcome and confirm dialogs until one is accepted.
 * setPermissions must run before requestPermissions, or the empty default makes it report 0 at
 * once.
 */
package app.ui.base.util;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

import app.ui.base.BaseDialogFragment;
import app.base.common.lib.log.vlog.VLog;
import app.cache.PrefsStore;
import app.feature.ui.privacy.agreement.WelcomeConfirmDialogFragment;
import app.feature.ui.privacy.agreement.WelcomeFragment;
import app.permission.core.PermissionRequester;
import app.runtime.EventAgentHub;
import app.runtime.SdkManager;

public final class WelcomeFlow {
    /**
     * Weak, so the flow does not keep a finished activity alive; every UI step checks get() and,
     * if it is null, returns without ever calling onResult.
     */
    public final WeakReference<FragmentActivity> activityRef;
    public final VLog.TagLogger log;
    /**
     * Read at callback time through permissionsOf, so a setPermissions call made while a request
     * is pending changes the count that gets reported.
     */
    public String[] permissions;

    public WelcomeFlow(FragmentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        VLog.TagLogger logger = VLog.scoped("startup");
        Intrinsics.checkNotNullExpressionValue(logger, "VLog.scoped(\"startup\")");
        this.log = logger;
        this.permissions = new String[0];
        this.activityRef = new WeakReference<>(activity);
    }

    public final FragmentActivity getActivity() {
        return this.activityRef.get();
    }

    /**
     * Static accessor that the anonymous callbacks use to read the current array at the moment
     * they run.
     */
    public static final String[] permissionsOf(WelcomeFlow welcomeFlow) {
        return welcomeFlow.permissions;
    }

    /**
     * A non-empty configured style wins; null or empty falls back to DefaultStyle, which derives
     * the style from the channel.
     */
    public final StyleProvider createStyleProvider() {
        String style = SdkManager.INSTANCE.getXyxConfig().getWelcomeStyle();
        if (style == null || style.length() == 0) {
            return new DefaultStyle();
        }
        return new FixedStyle(style);
    }

    public final VLog.TagLogger getLog() {
        return this.log;
    }

    public final void setPermissions(String[] permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    public final void showWelcomeIfNeeded(final Consumer<Integer> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        // The stored value is the System.currentTimeMillis written on acceptance, so anything
        // above 1000 counts as already accepted and both dialogs are skipped.
        if (PrefsStore.Companion.getInstanceLazy().getWelcomeProtocolTime() > 1000) {
            this.log.log("welcome already accepted");
            report(onResult, -1);
            return;
        }
        // The provider is called synchronously; Callable.call declares Exception, so any failure
        // is rethrown unchanged through sneakyThrow.
        Callable call = this.createStyleProvider();
        Intrinsics.checkNotNull(call);

        String style;
        try {
            style = (String) call.call();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

        this.log.log("welcome style: " + style);
        // When the style is "0", no dialog is shown and the flow reports
        // acceptance.
        if (Intrinsics.areEqual(style, "0")) {
            report(onResult, -1);
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseDialogFragment fragment = WelcomeFragment.Companion.newInstance();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
            // Results are observed on the main thread so that the preference write and the next
            // dialog run on the UI thread.
            Observable<Integer> result = fragment.showForResult(supportFragmentManager, "welcome")
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(result, "WelcomeFragment1.newInst\u2026dSchedulers.mainThread())");
            result.subscribe(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer num) {
                    handleStyleResult(num);
                    return Unit.INSTANCE;
                }

                public final void handleStyleResult(Integer r) {
                    // -1 means accepted. The timestamp is stored before reporting, so a later
                    // showWelcomeIfNeeded skips the dialog. Any other value, including null, opens
                    // the confirm dialog, which is posted to run after the current emission
                    // returns rather than inside it.
                    if (r != null && r.intValue() == -1) {
                        PrefsStore.Companion.getInstanceLazy().setWelcomeProtocolTime(System.currentTimeMillis());
                        report(onResult, -1);
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public final void run() {
                                WelcomeFlow.this.showWelcomeConfirm(onResult);
                            }
                        });
                    }
                }
            }::invoke);
        }
    }

    /**
     * Gives a second chance after the welcome dialog is declined. Acceptance is handled the same
     * way, while a refusal goes back to showWelcomeIfNeeded, which re-reads the stored time and
     * style before showing the welcome dialog again.
     */
    public final void showWelcomeConfirm(final Consumer<Integer> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            BaseDialogFragment fragment = WelcomeConfirmDialogFragment.Companion.newInstance();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
            Observable<Integer> result = fragment.showForResult(supportFragmentManager, "welcomeCof")
                    .observeOn(AndroidSchedulers.mainThread());
            Intrinsics.checkNotNullExpressionValue(result, "WelcomeConfirmDialogFrag…dSchedulers.mainThread())");
            result.subscribe(new Function1<Integer, Unit>() {
                @Override
                public Unit invoke(Integer num) {
                    handleAcceptance(num);
                    return Unit.INSTANCE;
                }

                public final void handleAcceptance(Integer answer) {
                    boolean accepted = answer != null && answer.intValue() == -1;
                    if (accepted) {
                        PrefsStore.Companion.getInstanceLazy().setWelcomeProtocolTime(System.currentTimeMillis());
                        report(onResult, -1);
                    } else {
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public final void run() {
                                WelcomeFlow.this.showWelcomeIfNeeded(onResult);
                            }
                        });
                    }
                }
            }::invoke);
        }
    }

    /**
     * Reports 1 once WallpaperHelper invokes the callback; if the activity is gone, nothing is
     * shown and nothing is reported.
     */
    public final void showWallpaper(final Consumer<Integer> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.log.log("show wallpaper");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            WallpaperHelper.INSTANCE.show(activity, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    notifyShown();
                    return Unit.INSTANCE;
                }

                public final void notifyShown() {
                    report(onResult, 1);
                }
            });
        }
    }

    public final void requestPermissions(final Consumer<Integer> onResult) {
        Intrinsics.checkNotNullParameter(onResult, "onResult");
        this.log.log("require permission");
        FragmentActivity activity = getActivity();
        if (activity != null) {
            PermissionRequester rp = new PermissionRequester(activity);
            String[] perms = this.permissions;
            // Stops at the first permission not granted. If every permission is granted, including
            // when the array is empty, the count is reported with no system request and no event.
            boolean allGranted = true;
            int i = 0;
            int length = perms.length;
            while (true) {
                if (i >= length) {
                    break;
                }
                String p = perms[i];
                if (!rp.isGranted(p)) {
                    allGranted = false;
                    break;
                }
                i++;
            }
            if (allGranted) {
                report(onResult, this.permissions.length);
                return;
            }
            // This event is logged only when a system request is actually made.
            EventAgentHub.instance.onEvent("app_reqpermission_show");
            String[] requested = this.permissions;
            // Arrays.copyOf passes a copy of the array as the varargs argument.
            Observable<Boolean> request = rp.request(Arrays.copyOf(requested, requested.length));
            Intrinsics.checkNotNullExpressionValue(request, "rp.request(*permissions)");
            Function1<Throwable, Unit> onError = new Function1<Throwable, Unit>() {
                @Override
                public Unit invoke(Throwable th) {
                    handleError(th);
                    return Unit.INSTANCE;
                }

                public final void handleError(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    EventAgentHub.instance.onEvent("app_reqpermission_over_err");
                    report(onResult, WelcomeFlow.permissionsOf(WelcomeFlow.this).length);
                }
            };
            // Success and error both report the same array length. The emitted Boolean is ignored,
            // so the caller cannot tell granted from denied; only the logged event name differs.
            request.subscribe(new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean bool) {
                    handleGranted(bool);
                    return Unit.INSTANCE;
                }

                public final void handleGranted(Boolean bool) {
                    EventAgentHub.instance.onEvent("app_reqpermission_over");
                    report(onResult, WelcomeFlow.permissionsOf(WelcomeFlow.this).length);
                }
            }::invoke, onError::invoke);
        }
    }

    // rx3's Consumer.accept declares Throwable; whatever it throws goes on unchanged
    private static void report(Consumer<Integer> onResult, int value) {
        try {
            onResult.accept(value);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(e) to satisfy flow
        // analysis.
        throw (T) thrown;
    }

    /**
     * Returns the configured style string unchanged.
     */
    public static final class FixedStyle implements StyleProvider {
        public final String style;

        public FixedStyle(String style) {
            Intrinsics.checkNotNullParameter(style, "style");
            this.style = style;
        }

        @Override
        public String call() {
            return this.style;
        }
    }

    /**
     * The suffix check is case-sensitive: channel "abcyy" gives "2", while "abcYY" gives "0".
     */
    public static final class DefaultStyle implements StyleProvider {
        @Override
        public String call() {
            String channel = SdkManager.INSTANCE.getChannel();
            // Returns "2" when the channel ends with "yy", otherwise "0", which
            // skips the welcome dialog.
            if (StringsKt.endsWith(channel, "yy", false)) {
                return "2";
            }
            return "0";
        }
    }

    /**
     * Lets either style source be invoked as a Callable of String.
     */
    public interface StyleProvider extends Callable<String> {
    }
}
