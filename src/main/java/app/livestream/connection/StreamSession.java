package app.livestream.connection;

import app.livestream.base.session.StreamSessionBase;

/**
 * StreamSessionBase subclass that declares no members of its own.
 */
public class StreamSession extends StreamSessionBase {
}
