/*
 * A lazily built singleton over the kvlite.db Room database. Each getter or setter wraps either
 * one lookup, or a lookup followed by an insert, in a Single that runs on the io scheduler.
 * Nothing happens until a caller subscribes. Writers read the current row first and carry over the
 * fields they do not set, so a number and a text can share one key.
 */
package app.cache.kv;

import android.text.TextUtils;

import androidx.room.Room;

import com.common.lib.app.repo.kv.KvDataAccess;
import com.dn.vi.app.repo.kv.KvDatabase;

import app.lifecycle.ConfigManager;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Rx facade of the kvlite Room table: numbers are kept in a row's int2, read and written off the
 * main thread.
 */
public final class KvLiteDb {
    private static volatile KvLiteDb instance;

    private final KvDataAccess dao;

    private KvLiteDb(KvDataAccess dao) {
        this.dao = dao;
    }

    public static KvLiteDb instance() {
        // The second null check inside the lock keeps two threads from both building the database.
        // The volatile field makes the finished instance visible to other threads.
        if (instance == null) {
            synchronized (KvLiteDb.class) {
                if (instance == null) {
                    KvDatabase db = Room.databaseBuilder(ConfigManager.Companion.getAppContext(),
                            KvDatabase.class, "kvlite.db").build();
                    instance = new KvLiteDb(db.kvDao());
                }
            }
        }
        return instance;
    }

    public static String buildKey(String... parts) {
        // For example, buildKey("user", "7") gives "user_7".
        return TextUtils.join("_", parts);
    }

    /** Emits the stored number, or defaultValue when the key was never written. */
    public Single<Long> getLong(String key, long defaultValue) {
        return Single.fromCallable(() -> {
            KvEntity row = dao.findByKey(key);
            return row == null ? defaultValue : row.int2;
        }).subscribeOn(Schedulers.io());
    }

    public Single<Boolean> putLong(String key, long value) {
        return Single.fromCallable(() -> {
            long now = System.currentTimeMillis();
            KvEntity row = dao.findByKey(key);
            // A first write fills the text with an empty string, int1 with 0 and createdAt with
            // now. Later writes keep createdAt and only move updateAt.
            dao.insert(new KvEntity(key, row == null ? "" : row.text1,
                    row == null ? 0 : row.int1, value, row == null ? now : row.createdAt, now));
            return true;
        }).subscribeOn(Schedulers.io());
    }

    /** The row stored under key, or null; read on the calling thread. */
    public KvEntity row(String key) {
        // Used by KvStore, which moves the call onto an IO dispatcher itself.
        return dao.findByKey(key);
    }

    /** Emits the stored text; fails with NoSuchElementException when the key was never written. */
    public Single<String> getKv(String key) {
        return Single.fromCallable(() -> {
            KvEntity row = dao.findByKey(key);
            if (row == null) throw new java.util.NoSuchElementException(key);
            return row.text1;
        }).subscribeOn(Schedulers.io());
    }

    public Single<Boolean> putKv(String key, String value) {
        return Single.fromCallable(() -> {
            long now = System.currentTimeMillis();
            KvEntity row = dao.findByKey(key);
            dao.insert(new KvEntity(key, value, row == null ? 0 : row.int1,
                    row == null ? 0 : row.int2, row == null ? now : row.createdAt, now));
            return true;
        }).subscribeOn(Schedulers.io());
    }
}
