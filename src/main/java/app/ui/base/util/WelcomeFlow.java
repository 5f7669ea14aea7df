package app.ui.base.util;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.concurrent.Callable;

import o0O00000.o00OOO;
import o0O00000.o0oo0OO.oOO0o0O0_2;
import o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOOO00_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOoo0o;

import oO0OOo0O.o0O00000.oOO0OO0.o0oooO0_2;
import oO0OOo0O.o0O00000.oOO0OO0.oOo0000_2;

import oOOOO00.oOOoo0o.oOOoo0o.o00o000O.o0O00000_2;
import oOOOO00.oOOoo0o.oOOoo0o.o0oOo0.o0oOo0_2;

import app.ui.base.BaseDialogFragment;
import app.base.common.lib.log.vlog.VLog;
import app.cache.PrefsStore;
import app.feature.ui.privacy.agreement.WelcomeConfirmDialogFragment;
import app.feature.ui.privacy.agreement.WelcomeFragment1;
import app.permission.core.PermissionRequester;
import app.runtime.EventAgentHub;
import app.runtime.SdkManager;

/**
 * Each step reports to onResult: -1 once the welcome is accepted or skipped, 1 after the
 * wallpaper, and the permission count after the request. The activity is held weakly, and if it is
 * gone a step returns without calling onResult at all.
 */
public final class WelcomeFlow {
    public final WeakReference<oOo0000_2> activityRef;
    public final VLog.TagLogger log;
    public String[] permissions;

    public WelcomeFlow(oOo0000_2 activity) {
        oo0oOOoO_2.oOo0000(activity, "activity");
        VLog.TagLogger logger = VLog.scoped("startup");
        oo0oOOoO_2.o0oOo0(logger, "VLog.scoped(\"startup\")");
        this.log = logger;
        // Starts empty, so until setPermissions is called requestPermissions reports 0 without
        // asking.
        this.permissions = new String[0];
        this.activityRef = new WeakReference<>(activity);
    }

    public final oOo0000_2 getActivity() {
        return this.activityRef.get();
    }

    public static final String[] permissionsOf(WelcomeFlow welcomeFlow) {
        return welcomeFlow.permissions;
    }

    /**
     * A null or empty configured style falls back to DefaultStyle, which depends on the channel.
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

    /**
     * Stores the array as given; requestPermissions reads it again when its callbacks run.
     */
    public final void setPermissions(String[] permissions) {
        oo0oOOoO_2.oOo0000(permissions, "permissions");
        this.permissions = permissions;
    }

    public final void showWelcomeIfNeeded(final o0oOo0_2<Integer> onResult) {
        oo0oOOoO_2.oOo0000(onResult, "onResult");
        // A stored protocol time above 1000 counts as already accepted.
        if (PrefsStore.Companion.getInstanceLazy().getWelcomeProtocolTime() > 1000) {
            this.log.log("welcome already accepted");
            onResult.o0oOo0(-1);
            return;
        }
        Callable call = this.createStyleProvider();
        oo0oOOoO_2.oOO0OO0(call);

        String style;
        try {
            // Checked exceptions from the provider are rethrown unchecked; the two providers shown
            // never throw.
            style = (String) call.call();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }

        this.log.log("welcome style: " + style);
        // When o00o000O matches the style against "0", no dialog is shown and the flow reports
        // acceptance.
        if (oo0oOOoO_2.o00o000O(style, "0")) {
            onResult.o0oOo0(-1);
            return;
        }
        oOo0000_2 activity = getActivity();
        if (activity != null) {
            BaseDialogFragment fragment = WelcomeFragment1.Companion.newInstance();
            o0oooO0_2 supportFragmentManager = activity.getSupportFragmentManager();
            oo0oOOoO_2.o0oOo0(supportFragmentManager, "it.supportFragmentManager");
            o0O00000_2 result = fragment.showForResult(supportFragmentManager, "welcome")
                    .o000o00o(oOOOO00.oOOoo0o.oOOoo0o.oOOoo0o.oOO0OO0.o00o000O.o00o000O());
            oo0oOOoO_2.o0oOo0(result, "WelcomeFragment1.newInst\u2026dSchedulers.mainThread())");
            oOOOO00.oOOoo0o.oOOoo0o.oooo0oo.oOOoo0o.oO0OOo0O(result, null, null, new oOOOO00_2<Integer, o00OOO>() {
                @Override
                public o00OOO invoke(Integer num) {
                    handleStyleResult(num);
                    return o00OOO.oOOoo0o;
                }

                public final void handleStyleResult(Integer r) {
                    // Only -1 ends the flow; any other value, including null, moves on to the
                    // confirm dialog.
                    if (r != null && r.intValue() == -1) {
                        onResult.o0oOo0(-1);
                    } else {
                        // The next dialog is posted as a new task, not opened inside this result
                        // handler.
                        oOOOO00.oOOoo0o.oOOoo0o.oOOoo0o.oOO0OO0.o00o000O.o00o000O().oOO0OO0(new Runnable() {
                            @Override
                            public final void run() {
                                WelcomeFlow.this.showWelcomeConfirm(onResult);
                            }
                        });
                    }
                }
            }, 3, null);
        }
    }

    public final void showWelcomeConfirm(final o0oOo0_2<Integer> onResult) {
        oo0oOOoO_2.oOo0000(onResult, "onResult");
        oOo0000_2 activity = getActivity();
        if (activity != null) {
            BaseDialogFragment fragment = WelcomeConfirmDialogFragment.Companion.newInstance();
            o0oooO0_2 supportFragmentManager = activity.getSupportFragmentManager();
            oo0oOOoO_2.o0oOo0(supportFragmentManager, "it.supportFragmentManager");
            o0O00000_2 result = fragment.showForResult(supportFragmentManager, "welcomeCof")
                    .o000o00o(oOOOO00.oOOoo0o.oOOoo0o.oOOoo0o.oOO0OO0.o00o000O.o00o000O());
            oo0oOOoO_2.o0oOo0(result, "WelcomeConfirmDialogFrag…dSchedulers.mainThread())");
            oOOOO00.oOOoo0o.oOOoo0o.oooo0oo.oOOoo0o.oO0OOo0O(result, null, null, new oOOOO00_2<Integer, o00OOO>() {
                @Override
                public o00OOO invoke(Integer num) {
                    handleAcceptance(num);
                    return o00OOO.oOOoo0o;
                }

                public final void handleAcceptance(Integer answer) {
                    // A null answer counts as not accepted.
                    boolean accepted = answer != null && answer.intValue() == -1;
                    if (accepted) {
                        onResult.o0oOo0(-1);
                    } else {
                        // Declining reopens the welcome dialog, so the two dialogs alternate until
                        // one returns -1. Each round checks the stored protocol time again.
                        oOOOO00.oOOoo0o.oOOoo0o.oOOoo0o.oOO0OO0.o00o000O.o00o000O().oOO0OO0(new Runnable() {
                            @Override
                            public final void run() {
                                WelcomeFlow.this.showWelcomeIfNeeded(onResult);
                            }
                        });
                    }
                }
            }, 3, null);
        }
    }

    public final void showWallpaper(final o0oOo0_2<Integer> onResult) {
        oo0oOOoO_2.oOo0000(onResult, "onResult");
        this.log.log("show wallpaper");
        oOo0000_2 activity = getActivity();
        if (activity != null) {
            // Reports 1 only when WallpaperHelper invokes the callback.
            WallpaperHelper.INSTANCE.show(activity, new oOOoo0o() {
                @Override
                public Object invoke() {
                    notifyShown();
                    return o00OOO.oOOoo0o;
                }

                public final void notifyShown() {
                    onResult.o0oOo0(1);
                }
            });
        }
    }

    public final void requestPermissions(final o0oOo0_2<Integer> onResult) {
        oo0oOOoO_2.oOo0000(onResult, "onResult");
        this.log.log("require permission");
        oOo0000_2 activity = getActivity();
        if (activity != null) {
            PermissionRequester rp = new PermissionRequester(activity);
            String[] perms = this.permissions;
            boolean allGranted = true;
            int i = 0;
            int length = perms.length;
            // Stops at the first permission not granted; an empty array counts as all granted.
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
                onResult.o0oOo0(this.permissions.length);
                return;
            }
            EventAgentHub.instance.onEvent("app_reqpermission_show");
            String[] requested = this.permissions;
            // The request gets its own copy of the array.
            o0O00000_2<Boolean> request = rp.request(Arrays.copyOf(requested, requested.length));
            oo0oOOoO_2.o0oOo0(request, "rp.request(*permissions)");
            oOOOO00.oOOoo0o.oOOoo0o.oooo0oo.oOOoo0o.oO0OOo0O(request, new oOOOO00_2<Throwable, o00OOO>() {
                @Override
                public o00OOO invoke(Throwable th) {
                    handleError(th);
                    return o00OOO.oOOoo0o;
                }

                public final void handleError(Throwable it) {
                    oo0oOOoO_2.oOo0000(it, "it");
                    EventAgentHub.instance.onEvent("app_reqpermission_over_err");
                    // Error and success both report the number of permissions in the current
                    // array, not how many were granted.
                    onResult.o0oOo0(WelcomeFlow.permissionsOf(WelcomeFlow.this).length);
                }
            }, null, new oOOOO00_2<Boolean, o00OOO>() {
                @Override
                public o00OOO invoke(Boolean bool) {
                    handleGranted(bool);
                    return o00OOO.oOOoo0o;
                }

                public final void handleGranted(Boolean bool) {
                    EventAgentHub.instance.onEvent("app_reqpermission_over");
                    // The Boolean result is ignored; only the array length is reported.
                    onResult.o0oOo0(WelcomeFlow.permissionsOf(WelcomeFlow.this).length);
                }
            }, 2, null);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class FixedStyle implements StyleProvider {
        public final String style;

        public FixedStyle(String style) {
            oo0oOOoO_2.oOo0000(style, "style");
            this.style = style;
        }

        @Override
        public String call() {
            return this.style;
        }
    }

    public static final class DefaultStyle implements StyleProvider {
        @Override
        public String call() {
            String channel = SdkManager.INSTANCE.getChannel();
            // Returns "2" when oO0oooOo passes for the channel and "yy", otherwise "0", which
            // skips the welcome dialog.
            if (oOO0o0O0_2.oO0oooOo(channel, "yy", false, 2, null)) {
                return "2";
            }
            return "0";
        }
    }

    public interface StyleProvider extends Callable<String> {
    }
}
