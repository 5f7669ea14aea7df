/*
 * Carries the settings for one long connection: public fields that the creator fills once before
 * handing the object to DefaultConnection, plus abstract getters whose values the subclass works
 * out on each call, so they can follow session state that changes after construction.
 */
package livestream.connection;

import android.content.Context;

import io.reactivex.annotations.Nullable;

import java.util.List;

import app.sdk.proto.live.session.SessionInfo;

public abstract class ClientParams {

    @Nullable
    public String traceId;

    public String sessionId;

    public int osType;
    public String appVersion;
    public int networkType;
    public int platformType;
    public String userId;
    public String deviceId;
    public String deviceModel;
    public String sdkVersion;
    public boolean debugMode;
    public Context context;

    /**
     * 初始化参数
     */
    public String streamId;

    @Nullable
    public String liveRoomId;

    @Nullable
    public String extraParam;

    public boolean isForeground;


    public abstract String getEncodedDeviceId();

    public abstract String getEncodedSessionId();

    public abstract String getDefaultFlag();

    public abstract String getSettingsLabel();

    public abstract double[] getLocation();

    public abstract String getEncodedRoomId();

    public abstract String getEncodedAuthorId();

    /**
     * Read on demand rather than stored, so an implementation can report a flag that changes while
     * the connection is up.
     */
    public abstract boolean isWaitingEnterAck();

    public abstract String getExtra();

    public abstract SessionInfo getSessionInfo();

    public abstract List<String> getTagList();
}
