/*
 * Owns one live-session long connection and keeps it reconnecting. The constructor captures the
 * session context, the room info and the global session settings. It then builds ClientParams
 * whose getters read those objects at call time and wraps them in a DefaultConnection. Two
 * listeners steer reconnects. A disconnect triggers reset and connect while the connection has not
 * exited and shouldRetry holds. A lost or closed client exception does the same regardless of
 * shouldRetry, and any other exception clears shouldRetry. The enter-room ack clears
 * waitingEnterAck, which the params report live.
 */
package livestream.session.info;

import android.text.TextUtils;

import com.kuaishou.livestream.message.nano.LiveStreamMessages;

import java.util.ArrayList;
import java.util.List;

import app.livestream.connection.LiveStreamCallback;
import app.livestream.connection.ParamProvider;
import app.livestream.client.connection.exception.ClientException;
import app.livestream.client.connection.exception.ConnectionClosedException;
import app.livestream.client.connection.exception.ConnectionLostException;
import livestream.connection.ClientParams;
import livestream.connection.Connection;
import livestream.connection.DefaultConnection;
import app.sdk.livestream.session.EncodeUtils;
import app.sdk.livestream.session.LiveSdkState;
import app.sdk.livestream.session.LiveSdk;
import app.sdk.livestream.session.LiveSession;
import app.sdk.livestream.session.SessionContext;
import app.sdk.livestream.session.config.ConnectionConfig;
import app.sdk.proto.live.session.SessionInfo;
import app.sdk.proto.live.session.SessionInfoGroup;
import app.sdk.proto.live.session.SessionInfoItem;

public class LongConnectionController {
    public LiveSession.RoomInfo connectionState;
    public SessionContext sessionContext;
    public ConnectionConfig connectionConfig;
    public SessionSettings sessionSettings;
    /**
     * Starts true and becomes false on the enter-room ack; isWaitingEnterAck reads this field on
     * every call.
     */
    public boolean waitingEnterAck = true;
    /**
     * Cleared by any client exception other than lost or closed, after which onDisconnected stops
     * reconnecting; nothing here sets it back to true.
     */
    public boolean shouldRetry = true;
    public Connection connection;

    public LongConnectionController(SessionContext sessionContext,
                                    ConnectionConfig connectionConfig) {
        this.sessionContext = sessionContext;
        connectionState = sessionContext.roomInfo;
        this.connectionConfig = connectionConfig;
        // Must be assigned before initConnection, because createClientParams reads sessionSettings
        // right away to fill the plain fields.
        sessionSettings = LiveSdkState.getInstance().getSessionSettings();
        initConnection();
    }

    public Connection getConnection() {
        return connection;
    }

    public final void initConnection() {
        ClientParams params = createClientParams();
        connection = new DefaultConnection(params);
        connection.addLiveStreamCallback(new LiveStreamCallback.LiveStreamCallbackAdapter() {
            @Override
            public void onDisconnected() {
                super.onDisconnected();
                LiveSdk.Logger.logEvent("longConnectionInterrupt", "mShouldRetry", shouldRetry, "hasExited", connection.isExited());
                if (!connection.isExited() && shouldRetry) {
                    // Uses the same reset-then-connect order as the exception path below. One
                    // non-retriable exception earlier in the session blocks this branch for the
                    // rest of the controller's life.
                    connection.reset();
                    connection.connect();
                }
            }

            @Override
            public void onEnterRoomAck(LiveStreamMessages.SCEnterRoomAck e) {
                LiveSdk.Logger.log("onEnterRoomAckReceived");
                waitingEnterAck = false;
            }
        });
        connection.addParamProvider(new ParamProvider() {
            @Override
            public void onClientException(ClientException e) {
                LiveSdk.Logger.logError("longConnectionClientException", e);
                // Lost and closed connections reconnect even after shouldRetry was cleared,
                // because this branch does not check it.
                if (e instanceof ConnectionLostException
                        || e instanceof ConnectionClosedException) {
                    if (!connection.isExited()) {
                        connection.reset();
                        connection.connect();
                    }
                } else {
                    //其他客户端异常不重连
                    shouldRetry = false;
                }
            }
        });
    }


    public final ClientParams createClientParams() {
        // The getters close over this controller, so the encoded ids, location, ack flag and
        // session info reflect its fields at the moment the client asks, not at construction.
        ClientParams params = new ClientParams() {
            @Override
            public String getEncodedDeviceId() {
                return EncodeUtils.encode(connectionState.getDeviceId());
            }

            @Override
            public String getEncodedSessionId() {
                return EncodeUtils.encode(sessionContext.sessionKey);
            }

            @Override
            public String getDefaultFlag() {
                return "0";
            }

            @Override
            public String getSettingsLabel() {
                return sessionSettings.getSettingsLabel();
            }

            @Override
            public double[] getLocation() {
                // Builds a new array on each call, with latitude first and longitude second.
                return new double[]{sessionSettings.getLatitude(), sessionSettings.getLongitude()};
            }

            @Override
            public String getEncodedRoomId() {
                return EncodeUtils.encode(connectionState.getRoomId());
            }

            @Override
            public String getEncodedAuthorId() {
                return EncodeUtils.encode(connectionState.getAuthorId());
            }

            @Override
            public boolean isWaitingEnterAck() {
                return waitingEnterAck;
            }

            @Override
            public String getExtra() {
                return "";
            }

            @Override
            public SessionInfo getSessionInfo() {
                // Prefers the entry built from the session config and falls back to the room's own
                // session info when the config is missing or its entry value is empty.
                SessionInfo info = buildSessionInfo();
                if (info != null) {
                    return info;
                }
                return connectionState.getSessionInfo();
            }

            @Override
            public List<String> getTagList() {
                return connectionState.getTagList();
            }
        };
        // Plain fields are copied once here. traceId, extraParam, debugMode and isForeground are
        // not set, so they keep null and false.
        params.sessionId = sessionContext.sessionId;
        params.sdkVersion = sessionSettings.getSdkVersion();
        params.deviceModel = sessionSettings.getDeviceModel();
        params.streamId = sessionSettings.getStreamId();
        params.userId = sessionSettings.getUserId();
        params.appVersion = sessionSettings.getAppVersion();
        params.deviceId = sessionSettings.getDeviceId();

        params.liveRoomId = sessionSettings.getLiveRoomId();
        params.streamId = sessionSettings.getStreamId();

        params.context = LiveSdkState.getInstance().getContext();
        params.osType = sessionSettings.getOsType();
        params.networkType = sessionSettings.getNetworkType();
        params.platformType = sessionSettings.getPlatformType();
        return params;
    }

    /**
     * Wraps the configured entry value as one group holding one item: an entry value of "abc"
     * yields groups=[{items=[{value="abc"}]}]. Returns null when the config is missing or its
     * entry value is null or empty, and getSessionInfo takes that null as the signal to fall back.
     */
    public final SessionInfo buildSessionInfo() {
        LiveSdk.SessionConfig iConfig = LiveSdkState.getInstance().getSessionConfig();
        if (iConfig == null || TextUtils.isEmpty(iConfig.getEntryValue())) {
            return null;
        }

        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.groups = new ArrayList<>();
        SessionInfoGroup logItem = new SessionInfoGroup();
        logItem.items = new ArrayList<>();
        SessionInfoItem item = new SessionInfoItem();
        item.value = iConfig.getEntryValue();
        logItem.items.add(item);
        sessionInfo.groups.add(logItem);
        return sessionInfo;
    }
}
