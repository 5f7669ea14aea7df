package app.network.socket.core.parser;

/** Turns a received payload into a value. */
public interface ByteArrayParser<I, O, E extends Exception> {
    /**
     * E lets each parser declare its own checked failure.
     */
    O parse(I input) throws E;
}
