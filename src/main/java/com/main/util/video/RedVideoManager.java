package com.main.util.video;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mc.cpyr.common.data.cash.CashRule;

/** Opens the red-packet video: the money-task video dialog at its route. */
public final class RedVideoManager {
    public static final Companion Companion = new Companion();
    /**
     * Made eagerly; Companion.getInstance returns this same instance.
     */
    private static final RedVideoManager instance = new RedVideoManager();

    /** Does nothing when the route gives no dialog or the activity holds no fragments. */
    public final void start(Activity activity) {
        // The current money and the fill amount (100), as the lottery and phrase pages hand theirs.
        Object dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/video/dialog")
                .withFloat("key_cur_money", CashRule.Companion.getInstance().getCurMoney())
                .withFloat("key_fill_money", 100f).navigation(activity);
        // navigation returns a plain Object. A dialog is shown only when it is a DialogFragment
        // and the activity is a FragmentActivity.
        if (dialog instanceof DialogFragment && activity instanceof FragmentActivity) {
            ((DialogFragment) dialog).show(((FragmentActivity) activity).getSupportFragmentManager(), "red_video");
        }
    }

    public static final class Companion {
        public final RedVideoManager getInstance() {
            return instance;
        }
    }
}
