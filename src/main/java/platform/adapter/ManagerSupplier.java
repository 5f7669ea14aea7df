package platform.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplier of the {@link StringProviderImpl} that {@link SdkAdapter} creates lazily.
 */
public final class ManagerSupplier extends Lambda<StringProviderImpl> implements Function0<StringProviderImpl> {

    /**
     * This shared instance has no state, so one supplier serves every lazy holder.
     */
    public static final ManagerSupplier INSTANCE = new ManagerSupplier();

    public ManagerSupplier() {
        // Arity 0 matches Function0, as the supplier takes no arguments.
        super(0);
    }

    @Override
    public final StringProviderImpl invoke() {
        return new StringProviderImpl();
    }
}
