/*
 * Owns one LiveStreamConnection at a time and rebuilds it as needed. connect makes a connection if
 * there is none, giving it the stored message listener, every remembered registration and
 * callbacks that forward to the state and error listener fields, and then sets a SessionInfo built
 * from the params. registrations keeps each registerMessage call, so a connection made after reset
 * gets the same subscriptions. reset drops the connection silently, release only releases it, and
 * destroy marks the client exited so that later connect calls do nothing.
 */
package livestream.connection;

import com.google.protobuf.nano.MessageNano;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.livestream.client.connection.ClientCallback;
import app.livestream.client.connection.exception.ClientException;
import app.livestream.connection.LiveStreamCallback;
import app.livestream.connection.LiveStreamConnection;
import app.livestream.connection.MessageCallback;
import app.livestream.connection.ParamProvider;
import app.livestream.connection.SessionInfo;
import app.livestream.connection.StreamMessageListener;
import app.sdk.proto.live.session.SessionInfoGroup;
import app.sdk.proto.live.session.SessionInfoItem;

/**
 * The long-connection client: runs a LiveStreamConnection to the first server address among the
 * params' session entries, re-registers its messages on each fresh connection and tells its
 * state and error listeners.
 */
public class LongConnectionClient {
    private final ClientParams params;
    private final ClientCallback clientCallback;
    /**
     * Only handed out by getConnectionMonitor; nothing in this class updates it.
     */
    private final ConnectionMonitor monitor = new ConnectionMonitor();
    /**
     * Each entry is {Integer command, Class, MessageCallback}, and newConnection reads the slots
     * back in that order.
     */
    private final List<Object[]> registrations = new CopyOnWriteArrayList<>();
    private volatile LiveStreamCallback stateListener;
    private volatile StreamMessageListener messageListener;
    private volatile ParamProvider errorListener;
    private LiveStreamConnection connection;
    /**
     * volatile so that isExited, which takes no lock, sees a destroy made on another thread.
     */
    private volatile boolean exited;

    public LongConnectionClient(ClientParams params, LiveStreamCallback stateListener,
                            StreamMessageListener messageListener, ClientCallback clientCallback,
                            ParamProvider errorListener) {
        this.params = params;
        this.stateListener = stateListener;
        this.messageListener = messageListener;
        this.clientCallback = clientCallback;
        this.errorListener = errorListener;
    }

    public void start() {
        connect();
    }

    public synchronized void connect() {
        if (exited) {
            return;
        }
        if (connection == null) {
            // An existing connection is reused, but it still gets a freshly built SessionInfo on
            // every call. For example, connect after reset builds a new connection and replays
            // every registration.
            connection = newConnection();
        }
        // Rebuilt from the params on each call, so changes to the params reach the next connect.
        connection.setSessionInfo(sessionInfo());
    }

    /** Drops the current connection without telling the listeners; connect opens a fresh one. */
    public synchronized void reset() {
        if (connection != null) {
            // Released, its thread quit, then nulled, so the next connect builds a new connection.
            connection.release();
            connection.quitThread();
            connection = null;
        }
    }

    public synchronized void release() {
        if (connection != null) {
            // Unlike reset, the connection object stays, so the next connect reuses it.
            connection.release();
        }
    }

    /** Leaves the room for good: the exit message is sent before the socket closes. */
    public synchronized void destroy() {
        // Set first and under the lock, so a connect that runs afterwards returns at once.
        exited = true;
        if (connection != null) {
            connection.exit();
            connection = null;
        }
    }

    public boolean isExited() {
        return exited;
    }

    public void setMessageListener(StreamMessageListener messageListener) {
        synchronized (this) {
            this.messageListener = messageListener;
            if (connection != null) {
                // Only the message listener is pushed to the live connection; state and error
                // changes need no push because the forwarding callbacks read those fields on each
                // event.
                connection.setMessageListener(messageListener);
            }
        }
    }

    public void setStateListener(LiveStreamCallback stateListener) {
        this.stateListener = stateListener;
    }

    public void setErrorListener(ParamProvider errorListener) {
        this.errorListener = errorListener;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public synchronized <T extends MessageNano> void registerMessage(int command, Class<T> cls, MessageCallback<T> callback) {
        // Stored even when there is no connection, so newConnection can replay it later.
        registrations.add(new Object[]{command, cls, callback});
        if (connection != null) {
            connection.subscribe(command, cls, callback);
        }
    }

    public synchronized void unregisterMessage(MessageCallback<?> callback) {
        // Matches by identity and removes every registration of that callback, whatever its
        // command.
        registrations.removeIf(r -> r[2] == callback);
        if (connection != null) {
            connection.unsubscribe(callback);
        }
    }

    public ConnectionMonitor getConnectionMonitor() {
        return monitor;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private LiveStreamConnection newConnection() {
        LiveStreamConnection c = new LiveStreamConnection();
        c.setMessageListener(messageListener);
        for (Object[] r : registrations) {
            // Raw casts, because the entries are stored as plain Object arrays.
            c.subscribe((Integer) r[0], (Class) r[1], (MessageCallback) r[2]);
        }
        // Reads the listener field when each event arrives, so a later setStateListener applies to
        // this connection too; with a null listener the event is dropped.
        c.addCallback(new LiveStreamCallback() {
            @Override
            public void onConnected() {
                LiveStreamCallback l = stateListener;
                if (l != null) l.onConnected();
            }

            @Override
            public void onDisconnected() {
                LiveStreamCallback l = stateListener;
                if (l != null) l.onDisconnected();
            }
        });
        c.setParamProvider(new ParamProvider() {
            @Override
            public void onClientException(ClientException e) {
                ParamProvider l = errorListener;
                if (l != null) l.onClientException(e);
            }
        });
        return c;
    }

    /** The room and token from the params; the server from the first "host:port" entry. */
    private SessionInfo sessionInfo() {
        SessionInfo info = new SessionInfo();
        // A null streamId becomes the empty string.
        info.liveStreamId = params.streamId == null ? "" : params.streamId;
        info.token = params.getEncodedSessionId();
        app.sdk.proto.live.session.SessionInfo entries = params.getSessionInfo();
        if (entries != null && entries.groups != null) {
            for (SessionInfoGroup group : entries.groups) {
                for (SessionInfoItem item : group.items) {
                    int colon = item.value == null ? -1 : item.value.lastIndexOf(':');
                    if (colon > 0 && info.servers.isEmpty()) {
                        info.servers.add(new SessionInfo.Server(item.value.substring(0, colon),
                                Integer.parseInt(item.value.substring(colon + 1))));
                    }
                }
            }
        }
        return info;
    }
}
