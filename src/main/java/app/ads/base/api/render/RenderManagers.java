/*
 * A static flag that initialize sets and isInitialized reports; nothing in this class ever clears
 * it once it is set.
 */
package app.ads.base.api.render;

/** The ad renderers' managers, set up once at the lock screen's start. */
public final class RenderManagers {
    public static final class ManagerFactory {
        private static boolean initialized;

        public static void initialize() {
            initialized = true;
        }

        public static boolean isInitialized() {
            return initialized;
        }
    }
}
