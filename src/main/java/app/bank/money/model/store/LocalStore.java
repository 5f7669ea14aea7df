package app.bank.money.model.store;

import io.reactivex.rxjava3.core.Single;

import app.framework.core.kit.cache.kv.KvStore;
import app.lifecycle.ConfigManager;

/** Reads a JSON value of the KvStore as an object of the given class (Gson). */
public final class LocalStore {
    public static final LocalStore INSTANCE = new LocalStore();

    /**
     * If Gson can't map the entry's value to type, the Single fails instead of throwing to the
     * caller.
     */
    public <T> Single<T> get(String key, Class<T> type) {
        return KvStore.Companion.get().get(key)
                .map(entry -> ConfigManager.Companion.get().gson().fromJson(entry.value, type));
    }
}
