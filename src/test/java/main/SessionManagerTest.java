package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * This is a shared singleton, so sessions from other tests stay queued. The assertions only
     * use fresh ids.
     */
    private final SessionManager sessions = SessionManager.instance;

    @Test
    public void anIntentSessionIsAcceptedOnce() {
        Intent intent = new Intent();
        String id = sessions.attachSessionId(intent);
        assertEquals(id, sessions.getSessionId(intent));
        assertTrue(sessions.isNewSession(id));
        assertEquals(id, sessions.acceptSession(intent));
        // A session is accepted once; accepting the same intent again gives "". An intent without
        // an id gives "sess.empty".
        assertEquals("", sessions.acceptSession(intent));
        assertEquals("sess.empty", sessions.acceptSession(new Intent()));
        // Every attach makes a new id.
        assertNotEquals(id, sessions.attachSessionId(new Intent()));
    }

    @Test
    public void onlyTheNewestTenSessionsAreRemembered() {
        Intent first = new Intent();
        String oldest = sessions.attachSessionId(first);
        sessions.acceptSession(first);
        // Accepting maxSessions newer sessions pushes the oldest out. The queue stays at
        // maxSessions, and the evicted id counts as new again.
        for (int i = 0; i < SessionManager.maxSessions; i++) {
            Intent next = new Intent();
            sessions.attachSessionId(next);
            sessions.acceptSession(next);
        }
        assertEquals(SessionManager.maxSessions, SessionManager.sessionQueue.size());
        assertTrue(sessions.isNewSession(oldest));
    }
}
