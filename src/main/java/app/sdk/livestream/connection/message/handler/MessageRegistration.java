package app.sdk.livestream.connection.message.handler;

import com.google.protobuf.nano.MessageNano;

import app.livestream.connection.MessageCallback;

/** A command, the message class it carries and the callback registered for it. */
public class MessageRegistration<T extends MessageNano> {
    /**
     * The command number that this registration answers.
     */
    public final int command;
    /**
     * Kept as a Class object because the generic type T is erased at run time.
     */
    public final Class<T> messageClass;
    public final MessageCallback<T> callback;

    public MessageRegistration(int command, Class<T> messageClass, MessageCallback<T> callback) {
        this.command = command;
        this.messageClass = messageClass;
        this.callback = callback;
    }
}
