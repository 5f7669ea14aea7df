/*
 * Scales a view uniformly by running scaleX and scaleY object animators together in one
 * AnimatorSet, and reports the set's callbacks through the inherited event stream. The set lives
 * in a field: animate replaces it, pause and resume act on it, and cancel stops it and drops both
 * the set and the listener. The listener posts an event only while the field is set and posts null
 * otherwise.
 */
package app.animation.mode;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class ZoomAnimator extends BaseAnimator2 {
    public AnimatorSet animatorSet;

    public Animator.AnimatorListener listener;


    public ZoomAnimator(final LifecycleOwner lifecycleOwner, Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        super(lifecycleOwner, block);
        Intrinsics.checkNotNullParameter((Object) lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter((Object) block, "block");
        setDuration(800L);
        listener = new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animator) {
                getEvents().setValue(animatorSet != null ? new AnimationEvent.CancelEvent() : null);
            }

            public void onAnimationEnd(Animator animator) {
                getEvents().setValue(animatorSet != null ? new AnimationEvent.EndEvent(animator) : null);
            }

            public void onAnimationRepeat(Animator animator) {
                getEvents().setValue(animatorSet != null ? new AnimationEvent.RepeatEvent() : null);
            }

            public void onAnimationStart(Animator animator) {
                getEvents().setValue(animatorSet != null ? new AnimationEvent.StartEvent(animator) : null);
            }
        };
    }

    /**
     * Static accessor for the current set.
     */
    public static final AnimatorSet animatorSet(ZoomAnimator zoomAnimator) {
        return zoomAnimator.animatorSet;
    }

    @Override
    public void resume() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.resume();
        }
    }

    @Override
    public void pause() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
    }

    /**
     * Clears listener and set after cancelling; a later animate() then attaches no listener,
     * so no further events are posted.
     */
    public void cancel() {
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            // If the set is running, its cancel and end callbacks fire here while the field is
            // still set, so they post CancelEvent and EndEvent rather than null.
            animatorSet.cancel();
        }
        this.listener = null;
        this.animatorSet = null;
    }

    @Override
    public void animate(View view, long duration, float... value) {
        Intrinsics.checkNotNullParameter((Object) view, "view");
        Intrinsics.checkNotNullParameter((Object) value, "value");
        // Each call cancels the previous set before replacing it, so an earlier set stops
        // running.
        if (this.animatorSet != null) {
            this.animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        // Both properties get the same copied values, so the view keeps its aspect ratio; for
        // example, values 1 and 1.5 grow it by half in each direction.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, "scaleX", Arrays.copyOf(value, value.length));
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, "scaleY", Arrays.copyOf(value, value.length));
        // This local shadows the field only to read it once; it refers to the set just created.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null && this.listener != null) {
            animatorSet.addListener(this.listener);
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            // A duration set on the AnimatorSet is applied to each child, so both axes use the
            // same period for every cycle.
            animatorSet2.setDuration(duration);
        }
        if (scaleXAnimator != null) {
            // A repeat count of -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so each axis
            // jumps back to its first value and scales again without end.
            scaleXAnimator.setRepeatCount(-1);
        }
        if (scaleXAnimator != null) {
            scaleXAnimator.setRepeatMode(1);
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.setRepeatCount(-1);
        }
        if (scaleYAnimator != null) {
            scaleYAnimator.setRepeatMode(1);
        }
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            // The interpolator set on the AnimatorSet is handed to each child, so every cycle
            // slows down as it nears its last value.
            animatorSet3.setInterpolator(new DecelerateInterpolator());
        }
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            // play(x).with(y) starts both children together, so the two scales stay in step.
            AnimatorSet.Builder builder = animatorSet4.play(scaleXAnimator);
            if (builder != null) {
                builder.with(scaleYAnimator);
            }
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            // Starting the set fires the listener's start callback, which posts a StartEvent
            // carrying the set.
            animatorSet5.start();
        }
    }

    public void configure(long startDelay, long duration, TimeInterpolator interpolator, float... value) {
        Intrinsics.checkNotNullParameter((Object) interpolator, "interpolator");
        Intrinsics.checkNotNullParameter((Object) value, "value");
    }
}
