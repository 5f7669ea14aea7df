package app.sdk.livestream.session;

import android.util.Log;

/** The live SDK's logger and its session configuration. */
public final class LiveSdk {
    private LiveSdk() {
    }

    public static final class Logger {
        private static final String TAG = "livesdk";

        private Logger() {
        }

        public static void log(String message) {
            Log.i(TAG, message);
        }

        /**
         * Concatenates the parts as given. A null key or value prints as "null".
         */
        public static void logEvent(String event, String key1, Object value1, String key2, Object value2) {
            Log.i(TAG, event + " " + key1 + "=" + value1 + " " + key2 + "=" + value2);
        }

        /**
         * Logs at warn level, with the throwable's stack trace.
         */
        public static void logError(String event, Throwable error) {
            Log.w(TAG, event, error);
        }
    }

    /** The configured entry: the address ("host:port") of the long-connection server. */
    public static class SessionConfig {
        /**
         * Kept exactly as given. Nothing here checks that it has the form host:port.
         */
        private final String entryValue;

        public SessionConfig(String entryValue) {
            this.entryValue = entryValue;
        }

        public String getEntryValue() {
            return entryValue;
        }
    }
}
