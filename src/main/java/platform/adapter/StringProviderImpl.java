package platform.adapter;

import com.brilavan.core.kinetic.common.param.Utils;

import app.sdk.api.StringProvider;
import common.util.core.functions.ValueConsumer;

/** The adapter's string provider: the device's advertising id (OAID) as the vendor SDK reads it. */
public final class StringProviderImpl implements StringProvider {
    @Override
    public void requestValue(ValueConsumer<String> consumer) {
        // It answers at once, on the calling thread, before requestValue returns.
        consumer.accept(getValue());
    }

    @Override
    public String getValue() {
        String oaid = Utils.get_oaid();
        // A null OAID becomes "", so callers never get null.
        return oaid == null ? "" : oaid;
    }
}
