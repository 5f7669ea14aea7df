package app.ads.screen;

import android.content.Context;

import com.tz.gg.pipe.kl.KL;

/** The lock-screen service at /kls/kl: switches the smart-charge lock screen on or off. */
public final class KlsApiProvider implements KL {
    @Override
    public void init(Context context) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only stores the switch. LockScreenReceiver reads it at the next screen-off.
        LockEnvManager.updateLockTime(enabled);
    }
}
