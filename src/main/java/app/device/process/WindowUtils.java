/*
 * Adjusts how an Android window is laid out around the system bars and the display cutout, and
 * measures the status bar height. Each window change is gated on the platform API level, so on
 * older devices some steps do nothing. applyFullScreen and applyImmersiveMode combine the
 * lower-level helpers and return the shared instance so calls can be chained. No state is kept
 * between calls.
 */
package app.device.process;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import kotlin.math.MathKt;
import kotlin.jvm.internal.Intrinsics;

public final class WindowUtils {
    public static final WindowUtils INSTANCE = new WindowUtils();

    /**
     * Does nothing below API 28, where the cutout attribute does not exist.
     */
    public final void enableCutoutMode(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Let the content extend into the display cutout on the short edges
            attributes.layoutInDisplayCutoutMode = 1;
            // Changing the field alone does not update the window; setAttributes must be called
            // for the new cutout mode to be applied.
            window.setAttributes(attributes);
        }
    }

    /**
     * Picks a strategy by API level: from 21 it uses a transparent status bar color plus decor
     * view flags, on 19 and 20 only the window flag, and below 19 nothing.
     */
    public final void setTransparentStatusBar(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 21) {
            window.setStatusBarColor(0);
            View decorView = window.getDecorView();
            Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
            // Stable layout drawn behind the status bar
            decorView.setSystemUiVisibility(1280);
        } else if (sdkInt >= 19) {
            // Translucent status bar
            window.setFlags(67108864, 67108864);
        }
    }

    /**
     * setSystemUiVisibility replaces the whole flag value, so any flags set earlier, such as those
     * from setTransparentStatusBar, are overwritten.
     */
    public final WindowUtils applyFullScreen(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
        // Sticky immersive mode with status and navigation bars hidden
        decorView.setSystemUiVisibility(5638);
        enableCutoutMode(window);
        return this;
    }

    /**
     * Keeps the bars visible and only makes the status bar transparent; on API 21 and up this also
     * overwrites flags set by applyFullScreen.
     */
    public final WindowUtils applyImmersiveMode(Window window) {
        Intrinsics.checkNotNullParameter(window, "window");
        setTransparentStatusBar(window);
        enableCutoutMode(window);
        return this;
    }

    /**
     * Looks up the platform dimen by name and returns 0 when it is missing (identifier 0) or the
     * lookup throws.
     */
    public final int getStatusBarHeight(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            int identifier = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                int dimensionPixelSize = context.getResources().getDimensionPixelSize(identifier);
                int dimensionPixelSize2 = Resources.getSystem().getDimensionPixelSize(identifier);
                // Scales only when the app resolves more pixels than the system does; otherwise
                // the system's own pixel value is returned unchanged.
                if (dimensionPixelSize2 < dimensionPixelSize) {
                    // The app's density differs from the system's, so rescale to the system density
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, "context.resources");
                    float f = resources.getDisplayMetrics().density;
                    Resources system = Resources.getSystem();
                    Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
                    // Example: an app value of 72 px at density 3.0 with system density 2.75 gives
                    // 72 * 2.75 / 3.0 = 66.0, which is passed to MathKt.roundToInt.
                    return MathKt.roundToInt((dimensionPixelSize * system.getDisplayMetrics().density) / f);
                }
                return dimensionPixelSize2;
            }
        } catch (Resources.NotFoundException unused) {
        }
        // A return of 0 means the height could not be determined.
        return 0;
    }
}
