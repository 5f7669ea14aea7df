/*
 * Defines a string source that can be read directly or delivered to a consumer.
 * EmptyStringProvider yields the empty string both ways. ProviderHolder keeps a Kotlin lazy that
 * builds one EmptyStringProvider through EmptyProviderFactory on first access and returns that
 * same object afterwards.
 */
package app.sdk.api;

import common.util.core.functions.ValueConsumer;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public interface StringProvider {

    public abstract void requestValue(ValueConsumer<String> consumer);

    public abstract String getValue();

    public static final class EmptyStringProvider implements StringProvider {
        @Override
        public void requestValue(ValueConsumer<String> consumer) {
            try {
                Intrinsics.checkNotNullParameter(consumer, "consumer");
                // The consumer is called synchronously with "" before this method returns.
                consumer.accept("");
            } catch (Throwable throwable) {
                // Anything accept throws, checked exceptions included, propagates unchanged
                // instead of being wrapped.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public String getValue() {
            return "";
        }

        // Rethrows a checked throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast lets a checked throwable pass through a method that declares only
            // T. The RuntimeException return type lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }

    public static final class ProviderHolder {
        public static final ProviderHolder instance = new ProviderHolder();
        /**
         * lazy(...) uses Kotlin's default synchronized mode, so concurrent first reads still run
         * the factory only once.
         */
        public static final Lazy lazyProvider = LazyKt.lazy(EmptyProviderFactory.instance);

    }
}
