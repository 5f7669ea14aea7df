package app.ads.screen;

import android.os.Bundle;

import com.common.core.ui.base.component.BaseActivity;

import app.ads.screen.state.SmartChargeFragment;

/** The lock-screen card: shows SmartChargeFragment over the lock screen. */
public final class LockScreenActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(true);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SmartChargeFragment.FACTORY.newInstance())
                    .commit();
        }
    }
}
