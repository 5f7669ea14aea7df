/*
 * Keeps the state of one live-stream connection and the calls that change it. Each subscribed
 * command has one parser and a list of callbacks, and syncSubscriptions copies the parsers to the
 * current socket client; onConnected does this for each new client before it tells the
 * LiveStreamCallbacks. A received message is queued as a pair and a RequestDispatcher for this
 * queue is posted to the executor, so onReceived itself calls no subscriber. setExecutor must be
 * called before anything posts, because post uses the executor field as it is.
 */
package app.livestream.connection;

import android.util.Log;

import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

import app.livestream.client.connection.exception.ClientException;
import app.livestream.client.connection.exception.ConnectionLostException;
import app.livestream.feed.connection.task.RequestDispatcher;
import app.livestream.feed.connection.task.TimeRequest;
import app.network.socket.core.MessageEnvelope;
import app.network.socket.core.client.SocketClient;

/**
 * A live connection's state, changed only by the requests it runs on its executor: the session,
 * the socket client, the subscriptions, the callbacks and the received messages not yet handed
 * out.
 */
public class RequestQueue {
    private ConnectionExecutor executor;
    /**
     * One parser per command. A later subscribe to the same command replaces the parser with one
     * for the new class, while its callbacks build up in the list.
     */
    private final Map<Integer, ProtoParser<?>> parsers = new ConcurrentHashMap<>();
    /**
     * Copy-on-write lists let dispatchReceived iterate over callbacks while subscribe or
     * unsubscribe change them from another thread.
     */
    private final Map<Integer, List<MessageCallback>> subscriptions = new ConcurrentHashMap<>();
    private final Set<LiveStreamCallback> callbacks = new CopyOnWriteArraySet<>();
    /**
     * Each entry is {Integer command, MessageNano message}, and dispatchReceived casts the two
     * slots back in that order.
     */
    private final Queue<Object[]> received = new ConcurrentLinkedQueue<>();
    private volatile SessionInfo sessionInfo;
    private volatile SocketClient client;
    private StreamMessageListener messageListener;
    private ParamProvider paramProvider;
    private volatile long time;

    public void setExecutor(ConnectionExecutor executor) {
        this.executor = executor;
    }

    public void post(Runnable request) {
        // A TimeRequest is given this queue through bind before it runs; other runnables go to the
        // executor unchanged.
        if (request instanceof TimeRequest) {
            ((TimeRequest) request).bind(this);
        }
        executor.execute(request);
    }

    public void setMessageListener(StreamMessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public void setParamProvider(ParamProvider paramProvider) {
        this.paramProvider = paramProvider;
    }

    public <T extends MessageNano> void subscribe(int command, Class<T> cls, MessageCallback<T> callback) {
        parsers.put(command, new ProtoParser<>(cls));
        // computeIfAbsent makes the list only once per command. A callback that is subscribed
        // twice is added twice and is then called twice for each message.
        subscriptions.computeIfAbsent(command, c -> new CopyOnWriteArrayList<>()).add(callback);
    }

    public void unsubscribe(MessageCallback<?> callback) {
        for (List<MessageCallback> list : subscriptions.values()) {
            // Removes the first occurrence from every command's list, so a callback added twice is
            // still called once. The lists and the parsers stay, so the client goes on decoding
            // that command.
            list.remove(callback);
        }
    }

    /** Hands the subscribed commands to the socket client, which decodes only those. */
    public void syncSubscriptions() {
        // Reads the volatile field once, so the null check and setParsers use the same client.
        SocketClient current = client;
        if (current != null) {
            // The client gets a copy, so a later subscribe reaches it only at the next sync or
            // onConnected.
            current.setParsers(new HashMap<>(parsers));
        }
    }

    public SocketClient getClient() {
        return client;
    }

    public void setClient(SocketClient client) {
        this.client = client;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public SessionInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    /** The first server of the session, or null before a session is set. */
    public SessionInfo.Server getServer() {
        SessionInfo info = sessionInfo;
        // Also returns null when a session is set but lists no servers.
        return info == null || info.servers.isEmpty() ? null : info.servers.get(0);
    }

    public void addCallback(LiveStreamCallback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(ListenerRegistration registration) {
        callbacks.remove(registration);
    }

    public void release() {
        // Drops the reference without calling close on the client; disconnect and onLost are the
        // calls that close it. sessionInfo and time are kept.
        client = null;
        subscriptions.clear();
        parsers.clear();
        callbacks.clear();
        received.clear();
    }

    /** Sends on the open socket; a failed write counts as a lost connection. */
    public void send(MessageEnvelope envelope) {
        SocketClient current = client;
        if (current == null) {
            Log.w("livestream", "not connected, dropped command " + envelope.command);
            return;
        }
        try {
            current.send(envelope);
        } catch (IOException e) {
            // A write failure goes through the same check as any other loss, so a client that was
            // replaced meanwhile is not reported.
            onLost(current, new ConnectionLostException(e));
        }
    }

    /** From the reader thread: kept until a dispatcher hands it out on the executor. */
    public void onReceived(int command, MessageNano message) {
        // dispatchReceived drains the whole queue, so one run can hand out several messages, and a
        // dispatcher that runs later may find the queue empty.
        received.add(new Object[]{command, message});
        post(new RequestDispatcher(this));
    }

    @SuppressWarnings("unchecked")
    public void dispatchReceived() {
        Object[] entry;
        // A command with no callback list loses its message. If a callback throws, the loop stops
        // and the remaining entries wait for the next dispatch.
        while ((entry = received.poll()) != null) {
            List<MessageCallback> list = subscriptions.get((Integer) entry[0]);
            if (list != null) {
                for (MessageCallback callback : list) {
                    callback.onMessage((MessageNano) entry[1]);
                }
            }
        }
    }

    public void onConnected(SocketClient current) {
        // The field is set before the sync, so syncSubscriptions pushes the parsers to this new
        // client.
        client = current;
        syncSubscriptions();
        for (LiveStreamCallback callback : callbacks) {
            callback.onConnected();
        }
    }

    /** Closes the socket client this side; callbacks hear of the disconnect. */
    public void disconnect() {
        SocketClient current = client;
        if (current == null) {
            return;
        }
        // Cleared before close, so a failure that this client reports while closing reaches onLost
        // as a stale client and is ignored.
        client = null;
        current.close();
        for (LiveStreamCallback callback : callbacks) {
            callback.onDisconnected();
        }
    }

    /** The socket client failed or the server closed it: the provider is told, as a failure. */
    public void onLost(SocketClient current, ClientException error) {
        // Only the client in use counts: a late error from a replaced client, or one arriving
        // after disconnect, returns here without telling the provider.
        if (current != client) {
            return;
        }
        // When both client and current are null the check above lets the call through, and the
        // error is still reported below.
        if (current != null) {
            client = null;
            current.close();
        }
        if (paramProvider != null) {
            paramProvider.onClientException(error);
        }
    }
}
