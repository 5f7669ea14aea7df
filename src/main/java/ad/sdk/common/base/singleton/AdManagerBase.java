package ad.sdk.common.base.singleton;

import java.util.HashMap;
import java.util.Map;

/** Base of the ad SDK's singletons: one instance per class, made on first request. */
public class AdManagerBase {
    private static final Map<Class<?>, AdManagerBase> instances = new HashMap<>();

    /**
     * Synchronized, so concurrent first calls for one class still make a single instance. Each
     * class needs an accessible no-argument constructor; any reflection failure becomes
     * IllegalStateException.
     */
    public static synchronized AdManagerBase getInstance(Class<? extends AdManagerBase> type) {
        AdManagerBase instance = instances.get(type);
        if (instance == null) {
            try {
                instance = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            instances.put(type, instance);
        }
        return instance;
    }
}
