package app.ads.screen;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Whether the smart-charge lock screen is on: the lock-screen service (/kls/kl) switches it, and
 * the card's "close card" turns it off.
 */
public final class LockEnvManager {
    private static final String KEY_ENABLED = "lock_enabled";

    private static SharedPreferences prefs() {
        return AppContextProvider.getAppContext().getSharedPreferences("lock_env", Context.MODE_PRIVATE);
    }

    public static void updateLockTime(boolean enabled) {
        // apply writes to disk in the background. Reads in this process see the new value at once.
        prefs().edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    public static boolean isLockEnabled() {
        // Off until it is first switched on.
        return prefs().getBoolean(KEY_ENABLED, false);
    }
}
