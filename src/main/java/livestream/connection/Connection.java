/*
 * Contract for a live-stream long connection: lifecycle calls, typed message callbacks keyed by
 * command number, and sets of state callbacks and exception providers. DefaultConnection
 * implements it by delegating to a LongConnectionClient.
 */
package livestream.connection;

import com.google.protobuf.nano.MessageNano;

import io.reactivex.annotations.Nullable;

import app.livestream.connection.LiveStreamCallback;
import app.livestream.connection.MessageCallback;
import app.livestream.connection.ParamProvider;
import app.livestream.connection.StreamMessageListener;

public interface Connection {
    void start();

    void connect();

    void reset();

    void release();

    void destroy();

    /**
     * Callers check this before reconnecting or fanning out events, so nothing reacts once the
     * connection has exited.
     */
    boolean isExited();

    <T extends MessageNano> void registerMessageCallback(int command, Class<T> clazz,
                                                         @Nullable MessageCallback<T> callback);

    <T extends MessageNano> void unregisterMessageCallback(@Nullable MessageCallback<T> callback);

    void addLiveStreamCallback(@Nullable LiveStreamCallback callback);

    void removeLiveStreamCallback(@Nullable LiveStreamCallback callback);

    void addStreamMessageListener(@Nullable StreamMessageListener messageListener);

    void addParamProvider(@Nullable ParamProvider paramProvider);

    void removeParamProvider(@Nullable ParamProvider paramProvider);

}
