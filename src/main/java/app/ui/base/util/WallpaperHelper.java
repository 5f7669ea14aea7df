package app.ui.base.util;

import androidx.fragment.app.FragmentActivity;

import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The startup wallpaper prompt: offers the app's live wallpaper (module_wallpaper) through the
 * system picker, as the wallpaper detail page does, unless it is already the active wallpaper;
 * then reports back.
 */
public final class WallpaperHelper {
    public static final WallpaperHelper INSTANCE = new WallpaperHelper();

    public void show(FragmentActivity activity, Function0<Unit> onShown) {
        // No picker is offered when the app's wallpaper is already active.
        if (!WallpaperDetailFragment.Companion.isOurWallpaperActive(activity)) {
            WallpaperDetailFragment.Companion.offerLiveWallpaper(activity);
        }
        // onShown runs in both branches, once offerLiveWallpaper has returned.
        onShown.invoke();
    }
}
