package app.ui.wallpaper;

import com.alibaba.android.arouter.launcher.ARouter;

/** Opens the app's features from screens outside the main screen's tabs. */
public final class FeatureNavigator {
    /** The cornucopia is the main screen's first tab. */
    public static void openCornucopia() {
        // Opens the main screen without naming a tab, so it shows the cornucopia as that screen's
        // first tab.
        ARouter.getInstance().build("/app/main").navigation();
    }
}
