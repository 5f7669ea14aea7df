package app.ui.base.util;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The startup wallpaper prompt. The app's live wallpaper (module_wallpaper) is not part of this
 * build, so there is nothing to offer and the prompt reports back at once.
 */
public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    public void show(FragmentActivity activity, Function0<Unit> onShown) {
        onShown.invoke();
    }
}
