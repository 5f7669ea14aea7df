/*
 * Attaches throttled click handlers to a view using RxBinding clicks and RxJava throttleFirst,
 * taking either a Kotlin function or a View.OnClickListener. Both overloads pass the clicked view
 * to the handler.
 */
package app.ui.base.util;

import android.view.View;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ViewClickKt {
    // Further clicks within 500 ms of a handled click are ignored.
    public static final void onceClick(View receiver, Function1<? super View, Unit> listener) {
        // Example: clicks at 0, 300 and 600 ms call the listener at 0 and 600, since the window
        // opened at 0 ends at 500.
        RxView.clicks(receiver).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                listener.invoke(receiver);
            }
        });
    }

    public static final void onceClick(View receiver, View.OnClickListener listener) {
        // Same throttling as the function overload, with the listener's onClick as the handler.
        RxView.clicks(receiver).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit unit) {
                listener.onClick(receiver);
            }
        });
    }
}
