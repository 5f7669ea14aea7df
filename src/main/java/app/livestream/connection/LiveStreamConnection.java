/*
 * Fronts one live-stream connection by posting request objects to a RequestQueue that its own
 * ConnectionExecutor runs, so most public methods only enqueue work. The constructor starts the
 * executor, hands it to the queue and records the instance in a static list. setSessionInfo posts
 * a connect request. exit and exitQuietly post a disconnect followed by a runnable that quits the
 * executor and drops the instance from the list. Subscriptions, callbacks, session data and the
 * socket client all live in the queue, which this class delegates to.
 */
package app.livestream.connection;

import android.os.Handler;
import android.util.Log;

import com.google.protobuf.nano.MessageNano;
import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import io.reactivex.annotations.Nullable;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.Future;

import app.livestream.feed.connection.task.ConnectRequest;
import app.livestream.feed.connection.task.DisconnectRequest;
import app.livestream.feed.connection.task.EnvelopeRequest;
import app.livestream.feed.connection.task.RequestDispatcher;
import app.livestream.feed.connection.task.TimeRequest;

import app.network.socket.core.MessageEnvelope;
import app.network.socket.core.client.SocketClient;

public class LiveStreamConnection {
    public Handler handler;
    public final ConnectionExecutor executor;
    /**
     * The shared state holder; connect, send and disconnect all go through it.
     */
    public final RequestQueue queue = new RequestQueue();
    @Nullable
    public Future heartbeatFuture;

    /**
     * A Vector, so adds and removes from different threads are synchronized; an instance leaves it
     * only through quitThread.
     */
    public static List<LiveStreamConnection> instances = new Vector<>();


    public static ConnectionExecutor newExecutor() {
        return new ConnectionExecutor();
    }

    public LiveStreamConnection() {
        executor = newExecutor();
        heartbeatFuture = executor.start();
        queue.setExecutor(executor);
        // Registered on creation, so a connection that never reaches quitThread stays in the list.
        instances.add(this);
    }

    public void flush() {
        // Posts a dispatcher built on the same queue rather than running it inline.
        queue.post(new RequestDispatcher(this.queue));
    }

    public LiveStreamConnection setMessageListener(StreamMessageListener messagelistener) {
        queue.setMessageListener(messagelistener);
        return this;
    }


    public void exit() {
        Log.d("livestream", "exit");
        LiveStreamMessages.CSUserExit csUserExit = new LiveStreamMessages.CSUserExit();
        csUserExit.time = System.currentTimeMillis();
        // Posted before exitQuietly posts the disconnect and the quit runnable, so it is queued
        // ahead of both.
        queue.post(new EnvelopeRequest(queue, MessageEnvelope.create(csUserExit, 202)));
        exitQuietly();
    }

    /**
     * A subscription made after a client exists is synced at once; earlier ones stay only in the
     * queue until connecting.
     */
    public <T extends MessageNano> void subscribe(int i, Class<T> cls, MessageCallback<T> messagecallback) {
        queue.subscribe(i, cls, messagecallback);
        if (queue.getClient() != null) {
            queue.syncSubscriptions();
        }
    }

    public void unsubscribe(MessageCallback<?> messagecallback) {
        queue.unsubscribe(messagecallback);
    }

    public long getTime() {
        return queue.getTime();
    }

    public SessionInfo getSessionInfo() {
        return queue.getSessionInfo();
    }

    public void setSessionInfo(SessionInfo sessionInfo) {
        queue.setSessionInfo(sessionInfo);
        // Clears anything still pending on the handler before the new connect is queued; with no
        // handler set this step is skipped.
        cancelPendingMessages();
        queue.post(new ConnectRequest(this.queue));
    }

    public final void cancelPendingMessages() {
        Handler handler = this.handler;
        if (handler != null) {
            // A null token removes every callback and message on this handler, not one particular
            // kind.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Synchronized on this connection, so two quit calls cannot interleave their executor quit and
     * list removal.
     */
    public synchronized void quitThread() {
        Log.d("livestream", "quitThread");
        Logger.log("ks://live_feed_connection", "quit_thread", "params: " + getSessionInfo(), "server: " + getServer());
        executor.quit();
        instances.remove(this);
    }

    public void postDisconnect() {
        Log.d("livestream", "post disconnect");
        queue.post(new DisconnectRequest(this.queue));
    }

    public void sendRaceLose() {
        LiveStreamMessages.CSRaceLose csRaceLose = new LiveStreamMessages.CSRaceLose();
        csRaceLose.time = System.currentTimeMillis();
        queue.post(new EnvelopeRequest(queue, MessageEnvelope.create(csRaceLose, 205)));
    }

    public void sendPause(int i) {
        LiveStreamMessages.CSUserPause csUserPause = new LiveStreamMessages.CSUserPause();
        csUserPause.pauseType = i;
        csUserPause.time = System.currentTimeMillis();
        queue.post(new EnvelopeRequest(queue, MessageEnvelope.create(csUserPause, 201)));
    }

    public void exitQuietly() {
        Log.d("livestream", "exitQuietly");
        postDisconnect();
        // Quitting is queued behind the disconnect request rather than done directly, so the
        // disconnect is posted first.
        queue.post(new Runnable() {
            @Override
            public void run() {
                LiveStreamConnection.this.quitThread();
            }
        });
    }

    /**
     * True only when the executor runs and a client exists, meaning a live connection.
     */
    public boolean isRunning() {
        return (executor.getState() == ConnectionExecutor.State.RUNNING && queue.getClient() != null);
    }

    public LiveStreamConnection setParamProvider(ParamProvider paramProvider) {
        this.queue.setParamProvider(paramProvider);
        return this;
    }

    public void sendTime(long j) {
        queue.post(new TimeRequest(j));
    }

    public SessionInfo.Server getServer() {
        return this.queue.getServer();
    }

    /**
     * Closes the client's session channel first when a client exists, then releases the queue;
     * with no client only the queue is released.
     */
    public void release() {
        SocketClient client = queue.getClient();
        if (client != null) {
            client.getSession().getChannel().close();
        }
        queue.release();
    }

    public void addCallback(LiveStreamCallback liveStreamCallback) {
        queue.addCallback(liveStreamCallback);
    }

    public void removeCallback(ListenerRegistration listenerRegistration) {
        queue.removeCallback(listenerRegistration);
    }
}
