package app.sdk.livestream.session.config;

/** Settings a long connection is opened with; the controller keeps it. */
public class ConnectionConfig {
}
