package app.ads.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.power.saver.lock.core.databinding.EcLayoutEmptyScreenBinding;
import com.tz.gg.pipe.kl.KL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.ads.screen.state.SmartChargeFragment;
import app.common.base.service.ServiceRouter;
import com.jiwandroidpiz.chuctsalloy.vdg.R;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The screen is off when the receiver registers: it gets a SCREEN_OFF of its own. */
    private Intent screenOff() {
        // The screen counts as off when the receiver registers.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        new ScreenAdReceiver(app).register();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void screenOffOpensTheChargeCardOnceTheServiceSwitchesItOn() {
        // The card is off until the service turns it on, so nothing is started.
        assertNull(screenOff());
        ((KL) ServiceRouter.INSTANCE.getService("/kls/kl")).setEnabled(true);
        Intent card = screenOff();
        assertEquals(LockScreenActivity.class.getName(), card.getComponent().getClassName());

        // Because the broadcast is sticky, the activity can read the battery at creation. Level 80
        // of scale 100 shows as "80%".
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
        ActivityController<LockScreenActivity> controller = Robolectric.buildActivity(LockScreenActivity.class, card).setup();
        // Idling lets the fragment transaction and the ad rendering posted during setup finish.
        shadowOf(Looper.getMainLooper()).idle();
        SmartChargeFragment fragment = (SmartChargeFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        EcLayoutEmptyScreenBinding binding = fragment.getBinding();
        assertEquals("80%", binding.batteryPercent.getText().toString());
        assertEquals(View.VISIBLE, binding.batteryProgress.getVisibility());
        // The banner ad is rendered into its container through the content-ad template.
        TextView title = binding.adContainer.findViewById(R.id.title_view);
        assertEquals("\u7cbe\u9009\u63a8\u8350", title.getText().toString());
        // The time field is only filled once the pending bindings run.
        binding.executePendingBindings();
        assertTrue(binding.time.getText().length() > 0);

        // Settings -> close card -> confirm: the lock screen goes off and the card closes.
        binding.setting.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once clicked, the settings button is disabled while its popup is shown.
        assertFalse(binding.setting.isEnabled());
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pw_item_close_cardscreen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming turns the lock screen off. A later screen-off then starts nothing, as the
        // last assert shows.
        assertFalse(LockEnvManager.isLockEnabled());
        assertTrue(controller.get().isFinishing());
        assertNull(screenOff());
    }
}
