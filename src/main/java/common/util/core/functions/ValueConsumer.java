package common.util.core.functions;

/** Receives one value, as StringProvider.requestValue hands it on. */
public interface ValueConsumer<T> {
    /**
     * StringProviderImpl calls this once, on the requesting thread, before requestValue returns.
     */
    void accept(T value);
}
