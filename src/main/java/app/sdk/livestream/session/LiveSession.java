package app.sdk.livestream.session;

import java.util.ArrayList;
import java.util.List;

import app.sdk.proto.live.session.SessionInfo;

/** A live session. */
public class LiveSession {

    /** The room being watched: its ids, its session info and its tags. */
    public static class RoomInfo {
        /**
         * The public fields are null until someone sets them.
         */
        public String deviceId;
        public String roomId;
        public String authorId;
        public SessionInfo sessionInfo;
        /**
         * Final, and the getter hands out this same list. Callers add to it rather than replace
         * it.
         */
        public final List<String> tagList = new ArrayList<>();

        public String getDeviceId() {
            return deviceId;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getAuthorId() {
            return authorId;
        }

        public SessionInfo getSessionInfo() {
            return sessionInfo;
        }

        public List<String> getTagList() {
            return tagList;
        }
    }
}
