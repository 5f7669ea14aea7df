/*
 * Rotates a view through given angles with an ObjectAnimator on its rotation property, and reports
 * start, repeat, cancel and end through the inherited event stream. Each animate call builds and
 * starts a new animator and stores it in a field that pause, resume and cancel act on. The
 * listener posts an event only while that field is set and posts null otherwise, so observers must
 * handle null values.
 */
package app.animation.mode;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class RotationAnimator extends BaseAnimator2 {

    public ObjectAnimator animator;

    public Animator.AnimatorListener listener;
    public RotationAnimator(LifecycleOwner lifecycleOwner, Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        super(lifecycleOwner, block);
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(block, "block");
        this.listener = new Animator.AnimatorListener() {
            public void onAnimationEnd(Animator animator) {
                Animator current = animator;
                if (current != null) {
                    // One listener is shared by every animator this object creates, so it removes
                    // itself from each animator as that animator ends.
                    current.removeListener(this);
                }
                getEvents().setValue(animator(RotationAnimator.this) != null ? new AnimationEvent.EndEvent(animator) : null);
            }

            public void onAnimationRepeat(Animator animator) {
                getEvents().setValue(animator(RotationAnimator.this) != null ? new AnimationEvent.RepeatEvent() : null);
            }

            public void onAnimationStart(Animator animator) {
                getEvents().setValue(animator(RotationAnimator.this) != null ? new AnimationEvent.StartEvent(animator) : null);
            }

            public void onAnimationCancel(Animator animator) {
                getEvents().setValue(animator(RotationAnimator.this) != null ? new AnimationEvent.CancelEvent() : null);
            }
        };
    }

    /**
     * Static accessor the listener uses to test the current animator field.
     */
    public static final ObjectAnimator animator(RotationAnimator rotationAnimator) {
        return rotationAnimator.animator;
    }

    public void resume() {
        ObjectAnimator current = animator;
        if (current != null) {
            current.resume();
        }
    }

    public void pause() {
        ObjectAnimator current = animator;
        if (current != null) {
            current.pause();
        }
    }

    @Override
    public void cancel() {
        ObjectAnimator current = animator;
        if (current != null) {
            current.cancel();
        }
        // Cleared after cancel so the cancel callback still posts CancelEvent.
        animator = null;
    }

    @Override
    public void animate(View view, long duration, float... value) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(value, "value");
        // The varargs array is copied before use; for example, values 0 and 360 rotate the view
        // from 0 to 360 degrees, one full turn.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(view, "rotation", Arrays.copyOf(value, value.length));
        // The field now points at the new animator; an earlier one is not cancelled here, and
        // pause, resume and cancel act only on this one.
        animator = rotationAnimator;
        if (rotationAnimator != null) {
            rotationAnimator.addListener(listener);
        }
        ObjectAnimator current1 = animator;
        if (current1 != null) {
            current1.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        ObjectAnimator current2 = animator;
        if (current2 != null) {
            // Duration is in milliseconds for one pass, eased in and out by the interpolator set
            // just above.
            current2.setDuration(duration);
        }
        ObjectAnimator current3 = animator;
        if (current3 != null) {
            current3.start();
        }
    }


    public void configure(long startDelay, long duration, TimeInterpolator interpolator, float... value) {
        Intrinsics.checkNotNullParameter(interpolator, "interpolator");
        Intrinsics.checkNotNullParameter(value, "value");
    }
}
