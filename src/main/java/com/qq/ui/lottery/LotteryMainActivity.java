/*
 * Fills the activity's content view with the fragment ARouter builds for the dial route, and does
 * so only once.
 */
package com.qq.ui.lottery;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import app.lifecycle.AppActivity;

/** The lottery as a screen of its own (/lottery/main): the dial fragment (/lottery/dial). */
public class LotteryMainActivity extends AppActivity {
    @Override
    public void initView() {
        // After recreation the fragment manager restores the fragment on its own, so a second copy
        // isn't added.
        if (getSupportFragmentManager().findFragmentById(android.R.id.content) != null) {
            return;
        }
        Fragment fragment = (Fragment) ARouter.getInstance().build("/lottery/dial").navigation();
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment, fragment.getClass().getSimpleName())
                .commit();
    }
}
