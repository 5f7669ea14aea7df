package app.sdk.proto.live.session;

import java.util.List;

/** A group of session entries. */
public class SessionInfoGroup {
    /**
     * Null until assigned, so readers must check before iterating.
     */
    public List<SessionInfoItem> items;
}
