/*
 * Builds ContextHolders from a Context, a Fragment or an Activity. The Context and Activity
 * variants wrap the activity right away in DirectActivityProvider. The Fragment variant defers the
 * lookup through a Lazy and ActivityGetter, so the fragment may still be detached when the holder
 * is created.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Factory functions for [ContextHolder]s backed by an [Activity].
 */
public final class ActivityProviders {
    /**
     * The cast throws ClassCastException for any Context that is not an Activity, such as an
     * application context.
     */
    public final static ContextHolder toActivityProvider( final Context context) {
        Intrinsics.checkParameterIsNotNull(context, "$this$toActivityProvider");
        return new DirectActivityProvider((Activity)context);
    }

    public final static ContextHolder fragmentToActivityProvider( final Fragment fragment) {
        Intrinsics.checkParameterIsNotNull(fragment, "$this$toActivityProvider");
        // requireActivity runs on the first getContext, not here, and throws IllegalStateException
        // if the fragment is not attached at that moment.
        return new ActivityContextProvider(LazyKt.lazy(new ActivityGetter(fragment)));
    }

    public final static ContextHolder activityToActivityProvider( final Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "$this$toActivityProvider");
        return new DirectActivityProvider(activity);
    }

    // Resolves the fragment's activity only when it is first needed.
    private final static  class ActivityGetter extends Lambda<FragmentActivity> implements Function0<FragmentActivity> {
        private final Fragment fragment;

        /**
         * Arity 0 matches Function0, whose invoke takes no arguments.
         */
        ActivityGetter( final Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final FragmentActivity invoke() {
            return fragment.requireActivity();
        }
    }
}
