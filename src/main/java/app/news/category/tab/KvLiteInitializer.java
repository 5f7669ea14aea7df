package app.news.category.tab;

import app.cache.kv.Holder;
import app.cache.kv.KvCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Single stateless lambda that supplies the shared KvCache instance for lazy initialisation.
 */
public final class KvLiteInitializer extends Lambda<KvCache>
        implements Function0<KvCache> {
    public static final KvLiteInitializer INSTANCE;

    public KvLiteInitializer() {
        super(0);
    }

    @Override
    public final KvCache invoke() {
        return Holder.getInstance();
    }

    static {
        INSTANCE = new KvLiteInitializer();
    }
}
