package app.news.category.tab;

import app.cache.kv.KvLiteDb;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Single stateless lambda that supplies the shared KvLiteDb instance for lazy initialisation.
 */
public final class KvLiteInitializer extends Lambda<KvLiteDb>
        implements Function0<KvLiteDb> {
    public static final KvLiteInitializer INSTANCE;

    public KvLiteInitializer() {
        super(0);
    }

    @Override
    public final KvLiteDb invoke() {
        return KvLiteDb.instance();
    }

    static {
        INSTANCE = new KvLiteInitializer();
    }
}
