package app.livestream.connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.livestream.client.connection.exception.ClientException;
import app.livestream.client.connection.exception.ConnectionClosedException;
import app.livestream.client.connection.exception.ConnectionLostException;

/** A live-stream connection against a local server that speaks its frames. */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamConnectionTest {
    /**
     * Port 0 lets the system choose a free port; bound to loopback with a backlog of 5.
     */
    private final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    /**
     * One queue takes callbacks, subscribed messages and whatever the param provider is handed, so
     * each test reads them in the order they came.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private final LiveStreamConnection connection = new LiveStreamConnection();

    public LiveStreamConnectionTest() throws Exception {
        connection.addCallback(new LiveStreamCallback.LiveStreamCallbackAdapter() {
            @Override
            public void onConnected() {
                events.add("connected");
            }

            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        // Nothing else here adds exceptions to the queue, so the ClientException read in the
        // refused-connect test comes through the param provider.
        connection.setParamProvider(events::add);
    }

    /**
     * Runs after each test so no connection thread or bound port is left for the next one.
     */
    @After
    public void close() throws Exception {
        connection.release();
        connection.quitThread();
        server.close();
    }

    private SessionInfo session(int port) {
        SessionInfo info = new SessionInfo();
        info.liveStreamId = "room-1";
        info.token = "token-1";
        info.servers.add(new SessionInfo.Server("127.0.0.1", port));
        return info;
    }

    /**
     * Waits up to 5 s and returns null on timeout, so a missing event fails an assert instead of
     * hanging.
     */
    private Object next() throws InterruptedException {
        return events.poll(5, TimeUnit.SECONDS);
    }

    /**
     * A frame is a 4-byte length that counts the 4-byte command plus the payload, then the
     * command, then length - 4 payload bytes; length 7 leaves 3 payload bytes.
     */
    private static byte[] frame(DataInputStream in, int command) throws Exception {
        int length = in.readInt();
        assertEquals(command, in.readInt());
        byte[] payload = new byte[length - 4];
        in.readFully(payload);
        return payload;
    }

    @Test
    public void entersTheRoomReceivesSubscribedMessagesSendsPauseAndExits() throws Exception {
        connection.subscribe(300, LiveStreamMessages.SCEnterRoomAck.class, new MessageCallback<LiveStreamMessages.SCEnterRoomAck>() {
            @Override
            public void onMessage(LiveStreamMessages.SCEnterRoomAck message) {
                events.add(message);
            }
        });
        connection.setSessionInfo(session(server.getLocalPort()));
        Socket socket = server.accept();
        DataInputStream in = new DataInputStream(socket.getInputStream());
        DataOutputStream out = new DataOutputStream(socket.getOutputStream());
        assertEquals("connected", next());
        LiveStreamMessages.CSEnterRoom enter = LiveStreamMessages.CSEnterRoom.parseFrom(frame(in, 200));
        assertEquals("room-1", enter.liveStreamId);
        assertEquals("token-1", enter.token);

        // Written in the same layout: 4 + 3 is the command int plus three payload bytes.
        out.writeInt(4 + 3);
        out.writeInt(999); // not subscribed: skipped
        out.write(new byte[]{8, 1, 0});
        out.writeInt(4 + 2);
        out.writeInt(300);
        out.write(new byte[]{10, 5}); // truncated: dropped, and the reader goes on
        out.writeInt(4 + 2);
        out.writeInt(300);
        out.write(new byte[]{8, 5}); // an unknown field is skipped
        assertTrue(next() instanceof LiveStreamMessages.SCEnterRoomAck);
        // Exactly one ack arrives: the skipped frame and the dropped frame add nothing to the
        // queue.
        assertEquals(null, events.poll(100, TimeUnit.MILLISECONDS));
        assertTrue(connection.isRunning());

        connection.sendPause(2);
        LiveStreamMessages.CSUserPause pause = LiveStreamMessages.CSUserPause.parseFrom(frame(in, 201));
        assertEquals(2, pause.pauseType);
        assertTrue(pause.time > 0);
        connection.sendRaceLose();
        assertTrue(LiveStreamMessages.CSRaceLose.parseFrom(frame(in, 205)).time > 0);

        connection.exit();
        assertTrue(LiveStreamMessages.CSUserExit.parseFrom(frame(in, 202)).time > 0);
        // -1 shows the client closed its end right after the exit frame.
        assertEquals(-1, in.read());
        assertEquals("disconnected", next());
        assertEquals(null, events.poll(200, TimeUnit.MILLISECONDS)); // a disconnect asked for is no failure
        // After exit the connection is gone from the static instances set.
        assertFalse(LiveStreamConnection.instances.contains(connection));
        socket.close();
    }

    @Test
    public void aServerCloseOrARefusedConnectIsReportedAsAClientFailure() throws Exception {
        connection.setSessionInfo(session(server.getLocalPort()));
        Socket socket = server.accept();
        assertEquals("connected", next());
        socket.close();
        assertTrue(next() instanceof ConnectionClosedException);
        assertFalse(connection.isRunning());

        int port = server.getLocalPort();
        // With the server closed, the next connect to the same port is refused.
        server.close();
        connection.setSessionInfo(session(port));
        ClientException refused = (ClientException) next();
        assertFalse(refused instanceof ConnectionLostException); // never connected, so not lost
        // The time is applied asynchronously, so it is polled for up to 5 s in 10 ms steps; it is
        // still taken after a failed connect.
        connection.sendTime(1234);
        long deadline = System.currentTimeMillis() + 5000;
        while (connection.getTime() != 1234 && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertEquals(1234, connection.getTime());
    }
}
