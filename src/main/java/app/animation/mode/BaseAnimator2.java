/*
 * Base for lifecycle-bound animators: the constructor ties pause, resume and cancel to the owner's
 * lifecycle and hands the caller's block a shared LiveData event stream. Subclasses implement
 * animate and the three control methods, and post AnimationEvent objects to getEvents() from their
 * animator listeners. The stream is created lazily, once, and every caller of getEvents() gets the
 * same instance.
 */
package app.animation.mode;

import android.animation.TimeInterpolator;
import android.view.View;

import app.lifecycle.LifecycleHelper;
import app.lifecycle.StateObserver;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public abstract class BaseAnimator2 {

    public LifecycleOwner lifecycleOwner;

    public final void setDuration(long duration) {
    }

    public abstract void animate(View view, long duration, float... value);
    public BaseAnimator2(LifecycleOwner lifecycleOwner, Function1<? super MutableLiveData<AnimationEvent>, Unit> block) {
        Intrinsics.checkNotNullParameter((Object) lifecycleOwner, "_lifecycleOwner");
        Intrinsics.checkNotNullParameter((Object) block, "block");
        // Assigned first because the block at the end of the constructor reads the stream through
        // getEvents().
        this.events = LazyKt.lazy(EventFlowFactory.INSTANCE);
        this.lifecycleOwner = lifecycleOwner;
        Lifecycle lifecycle = lifecycleOwner != null ? lifecycleOwner.getLifecycle() : null;
        final StateObserver observer = new StateObserver() {
            public void onResume(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                BaseAnimator2.this.resume();
            }

            public void onPause(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                BaseAnimator2.this.pause();
            }

            public void onStop(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                StateObserver.DefaultImpls.onStop(this, owner);
            }

            public void onCreate(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                StateObserver.DefaultImpls.onCreate(this, owner);
            }

            public void onStart(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                StateObserver.DefaultImpls.onStart(this, owner);
            }

            public void onDestroy(LifecycleOwner owner) {
                Intrinsics.checkNotNullParameter((Object) owner, "owner");
                // Destruction cancels any running animation and then unregisters this observer, so
                // the lifecycle no longer holds it.
                BaseAnimator2.this.cancel();
                Lifecycle current = lifecycle;
                if (current != null) {
                    LifecycleHelper.removeObserver(current, this);
                }
            }
        };
        if (lifecycle != null) {
            LifecycleHelper.addObserver(lifecycle, observer);
        }
        // This runs inside the superclass constructor, before any subclass field initializers or
        // constructor body, so the block can subscribe to the stream while subclass fields such as
        // listeners are still unset.
        block.invoke(getEvents());
    }

    public final MutableLiveData<AnimationEvent> getEvents() {
        // The first call creates the LiveData through EventFlowFactory; later calls return that
        // same object.
        return (MutableLiveData) this.events.getValue();
    }

    public final Lazy events;
    public abstract void configure(long startDelay, long duration, TimeInterpolator interpolator, float... value);

    public abstract void resume();
    public abstract void pause();
    public abstract void cancel();
}
