package app.livestream.connection;

import java.util.ArrayList;
import java.util.List;

/** The live room to enter (stream id and token) and the servers that carry its messages. */
public class SessionInfo {
    /**
     * Empty until set, and sent to the server as they stand.
     */
    public String liveStreamId = "";
    public String token = "";
    /**
     * Only the first server is used. An empty list means ConnectRequest doesn't connect.
     */
    public final List<Server> servers = new ArrayList<>();

    public static class Server {
        public final String host;
        public final int port;

        public Server(String host, int port) {
            this.host = host;
            this.port = port;
        }

        @Override
        public String toString() {
            return host + ":" + port;
        }
    }

    @Override
    public String toString() {
        return "SessionInfo{" + liveStreamId + ", servers=" + servers + "}";
    }
}
