package app.sdk.livestream.session;

/** One viewer's session in a live room. */
public class SessionContext {
    /**
     * All three fields are null until set.
     */
    public LiveSession.RoomInfo roomInfo;
    public String sessionKey;
    public String sessionId;
}
