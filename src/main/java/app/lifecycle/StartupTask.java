package app.lifecycle;

import android.util.Log;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * RxJava's global error handler: an error no subscriber takes is logged instead of crashing the
 * app.
 */
public final class StartupTask implements Consumer<Throwable> {
    @Override
    public void accept(Throwable error) {
        // Logged at warning level with its stack trace; nothing is rethrown. This takes effect
        // only once it is set as RxJavaPlugins' error handler.
        Log.w("StartupTask", "undelivered rx error", error);
    }
}
