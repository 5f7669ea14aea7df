package app.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the shared instance on first access of the lazy holder.
public final class PrefsStoreFactory extends Lambda<PrefsStore> implements Function0<PrefsStore> {

    public static final PrefsStoreFactory INSTANCE = new PrefsStoreFactory();

    public PrefsStoreFactory() {
        super(0);
    }

    @Override
    public final PrefsStore invoke() {
        // LazyKt.lazy defaults to synchronized mode, so this runs only once even when the first
        // calls arrive concurrently.
        return new PrefsStore(null);
    }
}
