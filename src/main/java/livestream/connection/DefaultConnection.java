/*
 * Adapts a LongConnectionClient to the Connection interface. The constructor builds the client
 * from ClientParams and hands it inner dispatcher objects that read this object's sets. Client
 * exceptions flow through ErrorDispatcher to every registered ParamProvider. Disconnects flow
 * through ConnectionListenerDispatcher to every LiveStreamCallback. Both forward only while the
 * client has not exited. Lifecycle calls go straight to the client, and message callbacks are
 * recorded in messageHandlers as well as registered on the client.
 */
package livestream.connection;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.livestream.message.nano.SCActionSignal;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.livestream.client.connection.ClientCallback;
import app.livestream.connection.LiveStreamCallback;
import app.livestream.connection.MessageCallback;
import app.livestream.connection.ParamProvider;
import app.livestream.connection.StreamMessageListener;
import app.livestream.client.connection.exception.ClientException;
import app.sdk.livestream.connection.message.handler.MessageRegistration;

public class DefaultConnection implements Connection {
    public final Set<ParamProvider> paramProviders = new HashSet<>();
    public final Set<StreamMessageListener> streamMessageListeners = new HashSet<>();
    /**
     * Backed by ConcurrentHashMap, so the disconnect fan-out can iterate while callbacks are added
     * or removed without a ConcurrentModificationException.
     */
    public final Set<LiveStreamCallback> liveStreamCallbacks =
            Collections.newSetFromMap(new ConcurrentHashMap<LiveStreamCallback, Boolean>());
    /**
     * Keyed by the callback object, so registering the same callback again under another command
     * replaces its entry here.
     */
    public final Map<MessageCallback,
            MessageRegistration> messageHandlers = new HashMap<>();
    public LongConnectionClient liveConnection;
    /**
     * Registered for command 510 at construction directly on the client, so it never appears in
     * messageHandlers.
     */
    public MessageCallback<SCActionSignal> actionSignalCallback = new MessageCallback<SCActionSignal>() {};

    public DefaultConnection(ClientParams params) {
        initLiveConnection(params);
    }

    @Override
    public void start() {
        liveConnection.start();
    }

    @Override
    public boolean isExited() {
        return liveConnection.isExited();
    }

    @Override
    public void destroy() {
        // The client is destroyed first and its listeners are detached afterwards; the callback
        // and provider sets keep their contents.
        liveConnection.destroy();
        clearListeners();
    }

    @Override
    public void connect() {
        liveConnection.connect();
    }

    @Override
    public void reset() {
        liveConnection.reset();
    }

    @Override
    public void release() {
        liveConnection.release();
    }

    /**
     * Only destroy calls this within the class.
     */
    public final void clearListeners() {
        liveConnection.setMessageListener(null);
        liveConnection.setStateListener(null);
        liveConnection.setErrorListener(null);
        liveConnection.setMessageListener(null);
    }

    @Override
    public <T extends MessageNano> void registerMessageCallback(
            int command, Class<T> clazz, MessageCallback<T> callback) {
        if (callback == null) {
            return;
        }
        // The registration is recorded here before the client is touched. The client call below
        // depends on liveConnection, which the constructor sets.
        messageHandlers.put(callback,
                new MessageRegistration<>(command, clazz,
                        callback));
        if (liveConnection != null) {
            liveConnection.registerMessage(command, clazz, callback);
        }
    }

    @Override
    public <T extends MessageNano> void unregisterMessageCallback(MessageCallback<T> callback) {
        if (callback == null) {
            return;
        }
        messageHandlers.remove(callback);
        liveConnection.unregisterMessage(callback);
    }

    @Override
    public void addLiveStreamCallback(LiveStreamCallback callback) {
        if (callback == null) {
            return;
        }
        liveStreamCallbacks.add(callback);
    }

    @Override
    public void removeLiveStreamCallback(LiveStreamCallback callback) {
        if (callback == null) {
            return;
        }
        liveStreamCallbacks.remove(callback);
    }

    @Override
    public void addStreamMessageListener(StreamMessageListener listener) {
        if (listener == null) {
            return;
        }
        streamMessageListeners.add(listener);
    }

    @Override
    public void addParamProvider(ParamProvider paramProvider) {
        if (paramProvider == null) {
            return;
        }
        paramProviders.add(paramProvider);
    }

    @Override
    public void removeParamProvider(ParamProvider paramProvider) {
        if (paramProvider == null) {
            return;
        }
        paramProviders.remove(paramProvider);
    }

    /**
     * Called from the constructor, so the dispatchers exist before start or connect can run. Each
     * dispatcher is an inner instance that reads this object's sets when an event arrives, so
     * providers and callbacks added later are still reached.
     */
    public final void initLiveConnection(ClientParams params) {
        liveConnection = new LongConnectionClient(params,
                new ConnectionListenerDispatcher(),
                new NoopActionListener(),
                new NoopClientCallback(),
                new ErrorDispatcher());
        liveConnection.registerMessage(510, SCActionSignal.class, actionSignalCallback);
    }

    public class ErrorDispatcher implements ParamProvider {

        @Override
        public void onClientException(ClientException err) {
            // The status is set before the exited check, so the monitor records the error even
            // after exit, while providers are told only while the client is live.
            liveConnection.getConnectionMonitor().setStatus(-2);
            if (!isExited()) {
                for (ParamProvider provider : paramProviders) {
                    provider.onClientException(err);
                }
            }
        }
    }

    /**
     * Turns client connection events into monitor reports and fans them out to the
     * LiveStreamCallback set.
     */
    public class ConnectionListenerDispatcher implements LiveStreamCallback {
        @Override
        public void onConnected() {
            liveConnection.getConnectionMonitor().reportConnected();
        }

        @Override
        public void onDisconnected() {
            if (liveStreamCallbacks == null) {
                return;
            }
            // After exit no callback hears of disconnects, which keeps subscribers such as the
            // session controller from reconnecting a finished connection.
            if (isExited()) {
                return;
            }
            for (LiveStreamCallback l : liveStreamCallbacks) {
                l.onDisconnected();
            }
        }

    }

    /**
     * Declares no members; an instance fills one of the listener arguments of the
     * LongConnectionClient constructor.
     */
    public class NoopActionListener implements StreamMessageListener {

    }

    /**
     * Declares no members; it is passed to the client constructor alongside NoopActionListener.
     */
    public class NoopClientCallback implements ClientCallback {

    }
}
