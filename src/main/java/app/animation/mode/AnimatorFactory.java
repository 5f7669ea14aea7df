/*
 * Builds the animator for a requested animation kind, passing the lifecycle owner and
 * event-subscription block straight to the chosen subclass constructor.
 */
package app.animation.mode;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class AnimatorFactory {
    public final BaseAnimator2 createAnimator(LifecycleOwner lifecycleOwner, AnimationType animationType, Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        // These throw before any animator is built, so a null argument never reaches a subclass
        // constructor.
        Intrinsics.checkNotNullParameter((Object) lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter((Object) animationType, "type");
        Intrinsics.checkNotNullParameter((Object) block, "block");
        switch (animationType) {
            case TRANSLATE:
                return new TranslateAnimator(lifecycleOwner, block);
            case ZOOM:
                return new ZoomAnimator(lifecycleOwner, block);
            case ROTATION:
                return new RotationAnimator(lifecycleOwner, block);
            case VALUE:
                return new ValueAnimatorWrapper(lifecycleOwner, block);
        }
        // Reached only if the enum gains a constant without a branch here, since every current
        // constant returns above.
        throw new NoWhenBranchMatchedException();
    }
}
