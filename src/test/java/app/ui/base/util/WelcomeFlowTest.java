package app.ui.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import com.qq.gt.kk.VideoWallpaperService;

import app.cache.PrefsStore;
import app.runtime.SdkManager;
import app.ui.base.databinding.PermissionsBinding;
import app.ui.base.databinding.WelcomeBinding;

import static org.robolectric.Shadows.shadowOf;

/** launch-7 to launch-9: the agreement dialogs, the permission request and the wallpaper prompt. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeFlowTest {
    /**
     * Two permissions, so every permission result below reports 2.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION};
    private final Application app = RuntimeEnvironment.getApplication();
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    private final WelcomeFlow flow = new WelcomeFlow(activity);
    private final List<Integer> results = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails if no dialog has that tag, before the binding is read.
     */
    private <T extends androidx.databinding.ViewDataBinding> T bindingOf(String tag) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag + " shown", dialog);
        return DataBindingUtil.getBinding(dialog.requireView());
    }

    /**
     * CHANNEL "viyy" turns on the agreement dialogs. Without it, showWelcomeIfNeeded reports -1 at
     * once and shows nothing.
     */
    private void yyChannel() {
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("CHANNEL", "viyy");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    @Before
    public void noAgreementStored() {
        // The store is a process-wide singleton, so an acceptance in one test would reach the next.
        PrefsStore.Companion.getInstance2().setWelcomeProtocolTime(0L);
    }

    @Test
    public void refusedAgreementAlternatesDialogsUntilAccepted() {
        yyChannel();
        flow.showWelcomeIfNeeded(results::add);
        idle();
        // With the box unticked, the button opens the confirm dialog tagged "welcomeCof".
        this.<WelcomeBinding>bindingOf("welcome").button.performClick();
        idle();
        // Disagreeing reopens the welcome dialog and reports nothing.
        this.<PermissionsBinding>bindingOf("welcomeCof").disagree.performClick();
        idle();
        WelcomeBinding again = bindingOf("welcome");
        assertTrue(results.isEmpty());
        // While nothing is accepted, the stored agreement time stays 0.
        assertEquals(0L, PrefsStore.Companion.getInstance2().getWelcomeProtocolTime());
        again.checkBox.setChecked(true);
        again.button.performClick();
        idle();
        assertEquals(List.of(-1), results);
        // Acceptance stores a time. Over 1000 only checks that a real time replaced the zero.
        assertTrue(PrefsStore.Companion.getInstance2().getWelcomeProtocolTime() > 1000);
    }

    @Test
    public void agreementIsSkippedOffTheYyChannelsAndOnceAccepted() {
        // The channel is not set yet, so this call reports -1 without showing a dialog.
        flow.showWelcomeIfNeeded(results::add);
        yyChannel();
        flow.showWelcomeIfNeeded(results::add);
        idle();
        this.<WelcomeBinding>bindingOf("welcome").button.performClick();
        idle();
        // Agreeing reports -1 and stores the agreement time.
        this.<PermissionsBinding>bindingOf("welcomeCof").agree.performClick();
        idle();
        FragmentActivity next = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A fresh flow on a new activity finds the stored time and reports -1 without a dialog.
        new WelcomeFlow(next).showWelcomeIfNeeded(results::add);
        idle();
        // One -1 each: off the channel, on acceptance, and already accepted.
        assertEquals(List.of(-1, -1, -1), results);
        assertNull(next.getSupportFragmentManager().findFragmentByTag("welcome"));
    }

    @Test
    public void grantedPermissionsAreNotAskedAgain() {
        shadowOf(app).grantPermissions(PERMISSIONS);
        flow.setPermissions(PERMISSIONS);
        // When every permission is already granted, the count comes back at once and no request is
        // made.
        flow.requestPermissions(results::add);
        assertEquals(List.of(2), results);
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionsStillReportTheCount() {
        flow.setPermissions(PERMISSIONS);
        flow.requestPermissions(results::add);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(List.of(PERMISSIONS), List.of(request.requestedPermissions));
        // The denial is delivered by hand because no system prompt runs under Robolectric.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        idle();
        // The count is the number of permissions asked for, not the number granted, so denial
        // still gives 2.
        assertEquals(List.of(2), results);
        assertTrue(SdkManager.INSTANCE.getCoreTask().getEvents().contains("app_reqpermission_over"));
    }

    @Test
    public void wallpaperPromptOffersTheLiveWallpaperAndReportsOne() {
        // Reports 1 at once and opens the live wallpaper picker preset to VideoWallpaperService.
        flow.showWallpaper(results::add);
        assertEquals(List.of(1), results);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.getAction());
        assertEquals(new ComponentName(activity, VideoWallpaperService.class),
                picker.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }
}
