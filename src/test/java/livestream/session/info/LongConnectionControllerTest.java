/*
 * Runs the long connection that LongConnectionController opens, under Robolectric against a
 * loopback ServerSocket. Frames are read as a 4-byte length, then a 4-byte command, then the
 * payload, and the length includes the command. The first test checks that the configured entry
 * beats the room entry, that the enter message carries the room and encoded token, and that
 * callbacks and unregistering work. It also checks that a server close leads to a reconnect, and
 * that destroy sends the exit message and stops reconnecting. The second test checks that an empty
 * configured entry falls back to the room entry, and that a refused connect stops retrying.
 */
package livestream.session.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.livestream.connection.LiveStreamCallback;
import app.livestream.connection.MessageCallback;
import app.sdk.livestream.session.LiveSdkState;
import app.sdk.livestream.session.LiveSdk;
import app.sdk.livestream.session.LiveSession;
import app.sdk.livestream.session.SessionContext;
import app.sdk.livestream.session.config.ConnectionConfig;
import app.sdk.proto.live.session.SessionInfo;
import app.sdk.proto.live.session.SessionInfoGroup;
import app.sdk.proto.live.session.SessionInfoItem;
import livestream.connection.Connection;
import livestream.connection.DefaultConnection;

/** The long connection a live session opens, against a local server. */
@RunWith(RobolectricTestRunner.class)
public class LongConnectionControllerTest {
    /**
     * Port 0 with a backlog of 5, bound to loopback only.
     */
    private final ServerSocket server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
    /**
     * Callbacks push messages and "disconnected" strings here; polls with timeouts check both that
     * events arrive and that none arrive.
     */
    private final BlockingQueue<Object> events = new LinkedBlockingQueue<>();
    private LongConnectionController controller;

    public LongConnectionControllerTest() throws Exception {
        // accept waits at most 5 s, so a connection that never comes fails the test instead of
        // hanging it.
        server.setSoTimeout(5000);
    }

    @After
    public void close() throws Exception {
        // Destroyed even after a failure, so no connection keeps retrying into the next test.
        if (controller != null) controller.getConnection().destroy();
        server.close();
    }

    /**
     * roomEntry goes into the room's session info groups and configEntry into
     * LiveSdk.SessionConfig; a null configEntry gives no config at all.
     */
    private SessionContext session(String roomEntry, String configEntry) {
        SessionSettings settings = new SessionSettings();
        settings.streamId = "room-9";
        LiveSdkState.getInstance().init(RuntimeEnvironment.getApplication(), settings,
                configEntry == null ? null : new LiveSdk.SessionConfig(configEntry));
        SessionContext context = new SessionContext();
        // The space makes the encoding visible: the enter message's token is expected to be
        // "key+1".
        context.sessionKey = "key 1";
        context.roomInfo = new LiveSession.RoomInfo();
        SessionInfoItem item = new SessionInfoItem();
        item.value = roomEntry;
        SessionInfoGroup group = new SessionInfoGroup();
        group.items = new ArrayList<>();
        group.items.add(item);
        context.roomInfo.sessionInfo = new SessionInfo();
        context.roomInfo.sessionInfo.groups = new ArrayList<>();
        context.roomInfo.sessionInfo.groups.add(group);
        return context;
    }

    private static byte[] frame(DataInputStream in, int command) throws Exception {
        int length = in.readInt();
        assertEquals(command, in.readInt());
        // The length counts the command's 4 bytes, so the payload is length - 4; a length of 4
        // means an empty payload.
        byte[] payload = new byte[length - 4];
        in.readFully(payload);
        return payload;
    }

    @Test
    public void connectsToTheConfiguredEntryReconnectsWhenTheServerClosesAndExitsOnDestroy() throws Exception {
        // The room entry points at port 1 and the configured entry at this server, so a successful
        // accept shows that the configured entry was used.
        controller = new LongConnectionController(session("127.0.0.1:1", "127.0.0.1:" + server.getLocalPort()),
                new ConnectionConfig());
        Connection connection = controller.getConnection();
        MessageCallback<LiveStreamMessages.SCEnterRoomAck> ack = new MessageCallback<LiveStreamMessages.SCEnterRoomAck>() {
            @Override
            public void onMessage(LiveStreamMessages.SCEnterRoomAck message) {
                events.add(message);
            }
        };
        connection.registerMessageCallback(300, LiveStreamMessages.SCEnterRoomAck.class, ack);
        connection.addLiveStreamCallback(new LiveStreamCallback.LiveStreamCallbackAdapter() {
            @Override
            public void onDisconnected() {
                events.add("disconnected");
            }
        });
        connection.start();
        Socket first = server.accept();
        LiveStreamMessages.CSEnterRoom enter =
                LiveStreamMessages.CSEnterRoom.parseFrom(frame(new DataInputStream(first.getInputStream()), 200));
        assertEquals("room-9", enter.liveStreamId);
        assertEquals("key+1", enter.token);
        DataOutputStream out = new DataOutputStream(first.getOutputStream());
        // Length 4 and command 300 make a frame with an empty payload, which decodes to an ack
        // with default fields.
        out.writeInt(4);
        out.writeInt(300);
        assertTrue(events.poll(5, TimeUnit.SECONDS) instanceof LiveStreamMessages.SCEnterRoomAck);
        // An unregistered callback hears no more.
        connection.unregisterMessageCallback(ack);
        out.writeInt(4);
        out.writeInt(300);
        // 300 ms of silence after unregistering shows that the callback no longer hears command
        // 300.
        assertEquals(null, events.poll(300, TimeUnit.MILLISECONDS));

        // Closing from the server side must lead the client to connect again, which the second
        // accept waits for.
        first.close();
        Socket second = server.accept();
        DataInputStream in = new DataInputStream(second.getInputStream());
        assertEquals("room-9", LiveStreamMessages.CSEnterRoom.parseFrom(frame(in, 200)).liveStreamId);
        assertTrue(controller.shouldRetry);

        connection.destroy();
        assertTrue(connection.isExited());
        // The exit frame (command 202, time > 0) arrives before the stream ends with -1.
        assertTrue(LiveStreamMessages.CSUserExit.parseFrom(frame(in, 202)).time > 0);
        assertEquals(-1, in.read());
        assertEquals(null, events.poll(200, TimeUnit.MILLISECONDS)); // disconnects after exit are not passed on
        // A shorter timeout: an accept that times out shows that no reconnect follows the exit.
        server.setSoTimeout(300);
        try {
            server.accept();
            throw new AssertionError("reconnected after exit");
        } catch (SocketTimeoutException expected) {
        }
        // Two connects in all: the first one and the reconnect after the server closed.
        assertEquals(2, ((DefaultConnection) connection).liveConnection.getConnectionMonitor().connectCount);
    }

    @Test
    public void withoutAConfiguredEntryTheRoomEntryIsUsedAndAFailedConnectStopsRetrying() throws Exception {
        int port = server.getLocalPort();
        // Closing the server leaves its port refusing connections.
        server.close();
        controller = new LongConnectionController(session("127.0.0.1:" + port, ""), new ConnectionConfig());
        controller.getConnection().start();
        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s until retrying stops.
        while (controller.shouldRetry && System.currentTimeMillis() < deadline) {
            Thread.sleep(10);
        }
        assertFalse(controller.shouldRetry);
        // A refused connect leaves the monitor status at -2.
        assertEquals(-2, ((DefaultConnection) controller.getConnection()).liveConnection.getConnectionMonitor().status);
    }
}
