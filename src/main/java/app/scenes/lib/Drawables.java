package app.scenes.lib;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Guide icons of the scenes. */
public final class Drawables {
    /**
     * Plain aliases of the R ids under the same names.
     */
    public static final int scenes_icon_guide_caton_speed = R.drawable.scenes_icon_guide_caton_speed;
    public static final int scenes_icon_guide_uninstall_clean = R.drawable.scenes_icon_guide_uninstall_clean;
}
