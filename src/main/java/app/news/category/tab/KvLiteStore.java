/*
 * KvStore backed by the shared KvLiteDb, which is obtained lazily on first use through
 * KvLiteInitializer. Both get and put block the calling thread until the database call completes.
 * get reports any failure as NoSuchElementException. put discards failures, so the caller is not
 * told when a write fails.
 */
package app.news.category.tab;

import java.util.NoSuchElementException;

import app.cache.kv.KvLiteDb;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class KvLiteStore implements KvStore {
    /**
     * LazyKt.lazy defaults to synchronized initialization, so concurrent first calls resolve a
     * single KvLiteDb.
     */
    public final Lazy kvLite = LazyKt.lazy(KvLiteInitializer.INSTANCE);

    @Override
    public String get(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            Object blockingGet = getKvLite().getKv(key).blockingGet();
            // A null result throws here and is caught below, so it is also reported as a missing
            // key.
            Intrinsics.checkNotNullExpressionValue(blockingGet, "kvLite.getKv(key)\n                .blockingGet()");
            return (String)blockingGet;
        }
        catch (Exception ex) {
            throw new NoSuchElementException("no found by key " + key);
        }
    }

    @Override
    public void put(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            getKvLite().putKv(key, value).blockingGet();
        }
        catch (Exception ignored) {}
    }

    public final KvLiteDb getKvLite() {
        return (KvLiteDb)this.kvLite.getValue();
    }
}
