/*
 * Starts a zoom animation on a view through an AnimatorFactory tied to a lifecycle owner. The
 * $default variant first fills in default scale and duration values, chosen by a bitmask, and then
 * delegates to addZoomAnim.
 */
package app.ui.anim;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.animation.mode.AnimationType;
import app.animation.mode.AnimatorFactory;

public final class ZoomAnimKt {

    /**
     *
     * @param fromScale 缩放的初始值
     * @param toScale 缩放的结束值
     * @param duration 每次动画执行的时常
     */
    public static void addZoomAnim$default(final View view,
                                   LifecycleOwner owner,
                                   float fromScale,
                                   float toScale,
                                   long duration,
                                   int i, Object obj){
        // Each set bit in i replaces one argument: 2 for fromScale, 4 for toScale, 8 for duration.
        // With i = 12 the given fromScale is kept, but toScale becomes 1.1 and duration becomes
        // 1000 ms.
        if ((i & 2) != 0) {
            fromScale = 1.0f;
        }
        if ((i & 4) != 0) {
            toScale = 1.1f;
        }
        if ((i & 8) != 0) {
            duration = 1000L;
        }
        addZoomAnim(view, owner, fromScale, toScale, duration);
    }
    public static final void addZoomAnim(final View $this$addZoomAnim,
                                         LifecycleOwner lifecycleOwner,
                                         final float fromScale,
                                         final float toScale,
                                         final long duration) {
        Intrinsics.checkNotNullParameter($this$addZoomAnim, "$this$addZoomAnim");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");

        AnimatorFactory factory = new AnimatorFactory();
        // A fresh factory is made on every call, so separate calls share no animator. The callback
        // ignores its argument and just returns Unit.
        factory.createAnimator(lifecycleOwner, AnimationType.ZOOM, it -> {
            Intrinsics.checkNotNullParameter(it, "it");
            return Unit.INSTANCE;
        }).animate($this$addZoomAnim, duration, fromScale, toScale, fromScale);
    }
}
