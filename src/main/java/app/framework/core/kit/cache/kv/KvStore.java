package app.framework.core.kit.cache.kv;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.NoSuchElementException;

import app.lifecycle.ConfigManager;

/**
 * Persistent text values by key, read and written off the main thread. A key that was never
 * written reads as an error (NoSuchElementException).
 */
public final class KvStore {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public KvStore get() {
            // Each call makes a new KvStore, but all of them share the one "kv_store" preferences
            // file.
            return new KvStore(ConfigManager.Companion.getInstance());
        }
    }

    private final SharedPreferences prefs;

    private KvStore(Context context) {
        prefs = context.getSharedPreferences("kv_store", Context.MODE_PRIVATE);
    }

    public Single<KvEntry> put(String key, String value) {
        return Single.fromCallable(() -> {
            long now = System.currentTimeMillis();
            // commit, not apply, so the write is on disk before the Single succeeds; the time is
            // kept under key plus "@time".
            prefs.edit().putString(key, value).putLong(key + "@time", now).commit();
            return new KvEntry(key, value, now);
        }).subscribeOn(Schedulers.io());
    }

    public Single<KvEntry> get(String key) {
        return Single.fromCallable(() -> {
            String value = prefs.getString(key, null);
            if (value == null) {
                // A missing key reaches subscribers through onError, not as a null value.
                throw new NoSuchElementException(key);
            }
            return new KvEntry(key, value, prefs.getLong(key + "@time", 0L));
        }).subscribeOn(Schedulers.io());
    }
}
