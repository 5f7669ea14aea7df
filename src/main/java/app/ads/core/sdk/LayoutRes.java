package app.ads.core.sdk;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layout ids of the self-served ad views. */
public class LayoutRes {
    /**
     * Copied from R when the class loads. An assignment to one is seen by every reader.
     */
    public static int vigame_native_plaque_layout = R.layout.vigame_native_plaque_layout;
    public static int vigame_native_plaque_video_layout = R.layout.vigame_native_plaque_video_layout;
    public static int vigame_native_reward_video_layout = R.layout.vigame_native_reward_video_layout;
}
