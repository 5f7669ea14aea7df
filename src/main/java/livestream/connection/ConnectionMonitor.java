package livestream.connection;

/** A long connection's status: 1 once connected, -2 after a client failure; and how often it connected. */
public class ConnectionMonitor {
    public volatile int status;
    public volatile int connectCount;

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Each call counts one more connect, so reconnects add up.
     */
    public void reportConnected() {
        status = 1;
        connectCount++;
    }
}
