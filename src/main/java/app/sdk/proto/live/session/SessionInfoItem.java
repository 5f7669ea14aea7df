package app.sdk.proto.live.session;

/** One session entry: a server address, "host:port". */
public class SessionInfoItem {
    /**
     * Null until assigned. Its form is not checked here.
     */
    public String value;
}
