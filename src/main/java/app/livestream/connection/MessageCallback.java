package app.livestream.connection;

import com.google.protobuf.nano.MessageNano;

/** Receives the messages of one subscribed command; override onMessage for those of interest. */
public interface MessageCallback<T extends MessageNano> {
    default void onMessage(T message) {
    }
}
