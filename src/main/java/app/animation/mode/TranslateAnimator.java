package app.animation.mode;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

/**
 * Moves a view once along the vertical axis through the given offsets (translationY, in pixels)
 * and posts its start, end and cancel as events, like RotationAnimator does for angles.
 */
public final class TranslateAnimator extends BaseAnimator2 {
    private ObjectAnimator animator;

    public TranslateAnimator(LifecycleOwner lifecycleOwner, Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        super(lifecycleOwner, block);
    }

    @Override
    public void animate(View view, long duration, float... value) {
        // value holds the translationY keyframes in pixels, for example (0, -200) moves the view
        // up 200 px. A single value starts from the current translation.
        ObjectAnimator translate = ObjectAnimator.ofFloat(view, "translationY", value);
        translate.setDuration(duration);
        translate.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // setValue must run on the main thread, so animate has to be called there.
                getEvents().setValue(new AnimationEvent.StartEvent(animation));
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                getEvents().setValue(new AnimationEvent.CancelEvent());
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                getEvents().setValue(new AnimationEvent.EndEvent(animation));
            }
        });
        // Kept so pause, resume and cancel reach the latest run. An earlier run started without
        // cancel can no longer be reached.
        animator = translate;
        translate.start();
    }

    @Override
    public void configure(long startDelay, long duration, TimeInterpolator interpolator, float... value) {
    }

    @Override
    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    @Override
    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    @Override
    public void cancel() {
        if (animator != null) {
            // Cancelling a running animation fires onAnimationCancel and then onAnimationEnd, so a
            // CancelEvent is followed by an EndEvent.
            animator.cancel();
            // Cleared so later pause and resume calls do nothing.
            animator = null;
        }
    }
}
