package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Umeng analytics SDK's MobclickAgent (outside code): keeps in memory the events,
 * pages and sessions it is given, so they can be read back; nothing is sent.
 */
public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL }

    /** An event as it was given: its id and its parameters (empty when none). */
    public static final class Event {
        public final String id;
        public final Map<String, String> params;

        Event(String id, Map<String, String> params) {
            this.id = id;
            this.params = params;
        }
    }

    public static final List<Event> events = Collections.synchronizedList(new ArrayList<>());
    public static final List<String> pages = Collections.synchronizedList(new ArrayList<>());
    public static PageMode pageMode = PageMode.AUTO;
    public static boolean catchUncaughtExceptions = true;
    public static int resumedSessions;

    public static void onEvent(Context context, String eventId) {
        events.add(new Event(eventId, Collections.emptyMap()));
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        // A copy, because callers may clear their map after the call.
        events.add(new Event(eventId, new HashMap<>(params)));
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void onPageStart(String page) {
        pages.add(page);
    }

    public static void onPageEnd(String page) {
        pages.remove(page);
    }

    public static void onResume(Context context) {
        resumedSessions++;
    }

    public static void onPause(Context context) {
        resumedSessions--;
    }
}
