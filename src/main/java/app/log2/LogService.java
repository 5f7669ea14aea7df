package app.log2;

public interface LogService {

    public static final class LogServiceSingleton {
        public static final LogServiceSingleton instance = new LogServiceSingleton();
    }

    // Touches the singleton so it is created together with the interface.
    public static boolean initialize() {
        LogServiceSingleton logServiceSingleton = LogServiceSingleton.instance;
        return true;
    }

    /**
     * Evaluating this constant runs initialize, which forces LogServiceSingleton to be created
     * when the interface is initialized.
     */
    final boolean initialized = initialize();

    void log(int type, String tag, String msg, Throwable throwable);
}
