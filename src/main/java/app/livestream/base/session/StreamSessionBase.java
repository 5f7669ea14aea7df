package app.livestream.base.session;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

import app.network.socket.core.MessageEnvelope;

/**
 * A socket session that carries envelopes as frames: a 4-byte length of what follows, the 4-byte
 * command, then the payload. One thread reads while others write.
 */
public class StreamSessionBase {
    /**
     * Null until open() is called. Each open() replaces it with a new channel.
     */
    private Channel channel;

    public void open(String host, int port) throws IOException {
        // Blocking connect that throws IOException when the host can't be reached.
        channel = new Channel(SocketChannel.open(new InetSocketAddress(host, port)));
    }

    public Channel getChannel() {
        return channel;
    }

    public static class Channel {
        private final SocketChannel socket;

        Channel(SocketChannel socket) {
            this.socket = socket;
        }

        /**
         * Synchronized so frames from several writers never interleave on the socket.
         */
        public synchronized void send(MessageEnvelope envelope) throws IOException {
            // 8 header bytes plus payload. For example, a 10-byte payload makes an 18-byte frame
            // whose length field is 14.
            ByteBuffer frame = ByteBuffer.allocate(8 + envelope.payload.length);
            // The length field counts the command and the payload. flip() readies the buffer for
            // writing.
            frame.putInt(4 + envelope.payload.length).putInt(envelope.command).put(envelope.payload).flip();
            // write() may send only part of the buffer, so it loops until every byte is out.
            while (frame.hasRemaining()) {
                socket.write(frame);
            }
        }

        /** Blocks for the next envelope; EOFException when the other side closed. */
        public MessageEnvelope receive() throws IOException {
            ByteBuffer head = read(8);
            int length = head.getInt();
            int command = head.getInt();
            // A length under 4 can't hold the command, and would give read() a negative size.
            if (length < 4) {
                throw new IOException("bad frame length " + length);
            }
            // array() is exactly the payload because read() allocates exactly the size it fills.
            return new MessageEnvelope(command, read(length - 4).array());
        }

        /**
         * Fills exactly size bytes. A read returning -1 before that means the other side closed.
         */
        private ByteBuffer read(int size) throws IOException {
            ByteBuffer buffer = ByteBuffer.allocate(size);
            while (buffer.hasRemaining()) {
                if (socket.read(buffer) < 0) {
                    throw new EOFException();
                }
            }
            // flip() makes the getInt calls start at byte 0, read big-endian as ByteBuffer
            // defaults.
            buffer.flip();
            return buffer;
        }

        /** Closing ends the reader's wait; a failure to close is of no further use. */
        public void close() {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }
}
