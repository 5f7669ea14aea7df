package app.sdk.proto.live.session;

import java.util.List;

/** Where a live session's long connection goes: groups of entries. */
public class SessionInfo {
    /**
     * Null until assigned, so readers must check before iterating.
     */
    public List<SessionInfoGroup> groups;
}
