/*
 * Holds -1 until setMode is first called; volatile, so a value set on one thread is seen by
 * readers on others.
 */
package app.sdk.bridge;

/** The main process's start stage: 0 once the base context is attached, 1 once the Application is created. */
public final class StartStage {
    private static volatile int mode = -1;

    public static void setMode(int value) {
        mode = value;
    }

    public static int getMode() {
        return mode;
    }
}
