/*
 * Adapts a Kotlin Lazy of an Activity into a ContextHolder, so the activity is looked up only on
 * the first getContext call and that same instance is returned afterwards.
 */
package app.lifecycle;

import android.app.Activity;
import android.content.Context;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * [ContextHolder] that resolves its activity lazily.
 */
public final class ActivityContextProvider implements ContextHolder {
    public final Lazy<Activity> activityProvider;

    public ActivityContextProvider(Lazy<? extends Activity> a) {
        Intrinsics.checkParameterIsNotNull(a, "a");
        // The unchecked cast only widens the element type, and Lazy only hands values out, so
        // reads stay correctly typed.
        this.activityProvider = (Lazy<Activity>)a;
    }

    @Override
    public Context getContext() {
        return (Context) activityProvider.getValue();
    }
}
