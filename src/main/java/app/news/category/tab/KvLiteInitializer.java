package app.news.category.tab;

import app.cache.kv.AdItemRender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Single stateless lambda that supplies the shared AdItemRender instance for lazy initialisation.
 */
public final class KvLiteInitializer extends Lambda<AdItemRender>
        implements Function0<AdItemRender> {
    public static final KvLiteInitializer INSTANCE;

    public KvLiteInitializer() {
        super(0);
    }

    @Override
    public final AdItemRender invoke() {
        return AdItemRender.instance();
    }

    static {
        INSTANCE = new KvLiteInitializer();
    }
}
