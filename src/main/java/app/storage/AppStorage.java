/*
 * Wraps the private "app_storage" preferences in RxJava Singles. Nothing is read or written until
 * a Single is subscribed, and the work runs on whatever scheduler the subscriber uses.
 */
package app.storage;

import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.rxjava3.core.Single;

import app.lifecycle.ConfigManager;

/**
 * The app's key-value cache of strings, read and written as Singles. A key never written reads as
 * "".
 */
public final class AppStorage {
    public static final Companion Companion = new Companion();

    public final SharedPreferences prefs;

    public AppStorage(Context context) {
        this.prefs = context.getSharedPreferences("app_storage", Context.MODE_PRIVATE);
    }

    public final Single<String> get(String key) {
        return Single.fromCallable(() -> prefs.getString(key, ""));
    }

    public final Single<CacheResult> put(String key, String value) {
        return Single.fromCallable(() -> {
            // commit writes synchronously before the Single emits, so a subscriber that gets the
            // CacheResult knows the value is already stored.
            prefs.edit().putString(key, value).commit();
            return new CacheResult(key);
        });
    }

    public static final class Companion {
        /** Over the app context's preferences, which Android keeps one of per name. */
        public final AppStorage getInstance() {
            return new AppStorage(ConfigManager.context());
        }
    }
}
