package app.ads.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.common.core.ui.base.component.BaseActivity;

import app.ads.screen.state.SmartChargeFragment;

/** The lock-screen card: shows SmartChargeFragment over the lock screen. */
public final class LockScreenActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 27 setShowWhenLocked takes over from the window flag, which older releases
        // still need.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        // Only on a fresh start. After recreation the fragment manager restores the fragment, and
        // replacing it again would build a second instance.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SmartChargeFragment.FACTORY.newInstance())
                    .commit();
        }
    }
}
