package shared.framework.app.base.kv.lite;

import android.content.Context;
import android.content.SharedPreferences;

import app.lifecycle.ConfigManager;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Persistent text store read and written off the main thread. It keeps its values in the same
 * "kvlite" preferences as app.core.kv.KvLite, so both see one store.
 */
public final class KvLite {
    public static final KvLite INSTANCE = new KvLite();

    private final Async async = new Async();

    public Async getAsync() {
        return async;
    }

    public static final class Async {
        /** Emits the stored text, or "" when the key was never written. */
        public Observable<String> getKv(String key) {
            // Reading a key + "@time" entry throws ClassCastException, since that entry holds a
            // long.
            return Observable.fromCallable(() -> store().getString(key, ""))
                    .subscribeOn(Schedulers.io());
        }

        public Single<SaveResult> putKv(String key, String value) {
            // The write time is also stored under key + "@time"; commit blocks until the disk
            // write ends, so this runs on io.
            return Single.fromCallable(() -> new SaveResult(key, store().edit().putString(key, value)
                    .putLong(key + "@time", System.currentTimeMillis()).commit()))
                    .subscribeOn(Schedulers.io());
        }

        public Single<Boolean> removeKv(String key) {
            // The time entry is removed too, so no "@time" value outlives its key.
            return Single.fromCallable(() -> store().edit().remove(key).remove(key + "@time").commit())
                    .subscribeOn(Schedulers.io());
        }

        private static SharedPreferences store() {
            return ConfigManager.Companion.getContext().getSharedPreferences("kvlite", Context.MODE_PRIVATE);
        }
    }
}
