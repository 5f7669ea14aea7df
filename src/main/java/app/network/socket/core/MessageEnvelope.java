package app.network.socket.core;

import com.google.protobuf.nano.MessageNano;

/** One message on the socket: its command and its encoded payload. */
public class MessageEnvelope {
    public final int command;
    public final byte[] payload;

    public MessageEnvelope(int command, byte[] payload) {
        this.command = command;
        this.payload = payload;
    }

    public static MessageEnvelope create(MessageNano message, int command) {
        // Encodes the message right away. The receiver needs a parser registered for this command
        // to read it back.
        return new MessageEnvelope(command, MessageNano.toByteArray(message));
    }
}
