package app.ads.screen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Opens the lock-screen card (LockScreenActivity) when the screen goes off, if the lock screen is on. */
public final class LockScreenReceiver extends BroadcastReceiver {
    private static final LockScreenReceiver INSTANCE = new LockScreenReceiver();

    public static LockScreenReceiver getInstance() {
        return INSTANCE;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Acts only on screen-off, and only while the lock screen is switched on.
        if (intent == null || !Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) || !LockEnvManager.isLockEnabled()) {
            return;
        }
        Intent card = new Intent(context, LockScreenActivity.class);
        // NEW_TASK is needed to start an activity from a receiver. SINGLE_TOP reuses the card when
        // it is already on top.
        card.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(card);
    }
}
