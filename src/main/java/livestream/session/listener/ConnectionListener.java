/*
 * Callbacks for room connection state changes, carrying a retry flag, and for interruptions.
 */
package livestream.session.listener;

import app.sdk.livestream.session.LiveSession;

public interface ConnectionListener {
    void onStateChanged(LiveSession.RoomInfo connectionState,
                        boolean retry);
    void onInterrupted();
}
