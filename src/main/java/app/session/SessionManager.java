/*
 * Issues numeric session ids, carries them in an Intent extra under "sess.single", and accepts
 * each id only once. Accepted ids are kept in a set for lookups and a queue for age order, trimmed
 * to the newest ten. A sender calls attachSessionId, and a receiver calls acceptSession on the
 * same intent.
 */
package app.session;

import android.content.Intent;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import app.base.lib.support.util.log.Logger;

public final class SessionManager {
    public static final SessionManager instance = new SessionManager();
    /**
     * The counter is built on the first getCounter call, so its clock-based seed is taken then and
     * not at class load.
     */
    public static final Lazy<AtomicInteger> counter = LazyKt.lazy(SessionCounterFactory.INSTANCE);
    public static final int maxSessions = 10;
    /**
     * sessionIds and sessionQueue must hold the same ids. Both are changed only while synchronized
     * on sessionIds.
     */
    public static final HashSet<String> sessionIds = new HashSet<>(32);
    public static final LinkedList<String> sessionQueue = new LinkedList<>();

    public final Logger.TagLogger getLogger() {
        return Logger.tagLogger("single");
    }

    public final AtomicInteger getCounter() {
        return counter.getValue();
    }

    public final String nextSessionId() {
        // Ids are decimal strings of the incremented counter, so consecutive calls give
        // consecutive numbers.
        return String.valueOf(getCounter().incrementAndGet());
    }

    public final String getSessionId(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String value = intent.getStringExtra("sess.single");
        // A missing extra becomes "", which acceptSession and isNewSession treat as no id.
        return value != null ? value : "";
    }

    public final String attachSessionId(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String curr = nextSessionId();
        intent.putExtra("sess.single", curr);
        return curr;
    }

    // Returns "sess.empty" when the intent carries no id, "" when the id was already seen,
    // otherwise remembers the id and returns it.
    public final String acceptSession(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String sessionId = getSessionId(intent);
        if (sessionId.length() == 0) {
            return "sess.empty";
        }
        if (!isNewSession(sessionId)) {
            return "";
        }
        rememberSession(sessionId);
        return sessionId;
    }

    public final void rememberSession(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (id.length() == 0) return;
        synchronized (sessionIds) {
            // The newest id goes to the head, so pollLast below always evicts the oldest.
            sessionQueue.addFirst(id);
            sessionIds.add(id);
        }
        getLogger().debug("accept: " + id);
        // The size is checked again inside the lock, because another thread may have trimmed the
        // queue in between. With ten ids stored, an eleventh makes the size 11 and removes exactly
        // one id.
        if (sessionQueue.size() > maxSessions) {
            // Only the newest maxSessions ids are kept; the oldest ones are dropped.
            synchronized (sessionIds) {
                while (sessionQueue.size() > maxSessions) {
                    String removed = sessionQueue.pollLast();
                    if (removed != null) sessionIds.remove(removed);
                }
            }
        }
    }

    public final boolean isNewSession(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        if (id.length() == 0) return false;
        // A repeat id within the last ten accepted gives false here. An id evicted from the queue
        // is treated as new again.
        boolean isNew = !sessionIds.contains(id);
        getLogger().debug("verify: " + isNew + ", " + id);
        return isNew;
    }
}
