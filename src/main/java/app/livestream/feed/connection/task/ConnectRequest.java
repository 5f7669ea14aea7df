/*
 * Performs one connect attempt for the queue. It first calls disconnect, then opens a SocketClient
 * to the queue's current server, registers it with onConnected and sends the enter-room request
 * carrying the session's stream id and token. A failed connect is reported to onLost with no
 * client, since none was ever registered.
 */
package app.livestream.feed.connection.task;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import java.io.IOException;

import app.livestream.client.connection.exception.ClientException;
import app.livestream.connection.RequestQueue;
import app.livestream.connection.SessionInfo;
import app.network.socket.core.MessageEnvelope;
import app.network.socket.core.client.SocketClient;

/**
 * Drops any open socket, connects to the session's server and enters its room (command 200).
 */
public class ConnectRequest implements Runnable {
    public static final int ENTER_ROOM = 200;

    private final RequestQueue queue;

    public ConnectRequest(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        queue.disconnect();
        SessionInfo info = queue.getSessionInfo();
        SessionInfo.Server server = queue.getServer();
        // Without a server the old connection is still dropped and nothing is reported.
        if (server == null) {
            return;
        }
        SocketClient client = new SocketClient(queue);
        try {
            client.connect(server);
        } catch (IOException e) {
            queue.onLost(null, new ClientException("connect failed", e));
            return;
        }
        queue.onConnected(client);
        LiveStreamMessages.CSEnterRoom enter = new LiveStreamMessages.CSEnterRoom();
        enter.liveStreamId = info.liveStreamId;
        enter.token = info.token;
        queue.send(MessageEnvelope.create(enter, ENTER_ROOM));
    }
}
