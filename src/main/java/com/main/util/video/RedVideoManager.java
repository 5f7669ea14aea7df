package com.main.util.video;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the red-packet video: the money-task video dialog at its route. */
public final class RedVideoManager {
    public static final Companion Companion = new Companion();
    private static final RedVideoManager instance = new RedVideoManager();

    /** Does nothing when the route gives no dialog or the activity holds no fragments. */
    public final void start(Activity activity) {
        Object dialog = ARouter.getInstance().build("/libcommon/cornucopia/fm/video/dialog").navigation(activity);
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
