/*
 * Forwards log calls to a static, swappable LogSink; while no sink is set, calls are dropped.
 */
package app.livestream.connection;

public class Logger {
    public static LogSink logSink;

    public static void log(String category, String message, Object... args) {
        // Read into a local once, so the null check and the call use the same sink.
        LogSink sink = logSink;
        if (sink != null) {
            sink.log(category, message, args);
        }
    }

    public interface LogSink {
        void log(String category, String message, Object... args);
    }
}
