package app.util;

import android.os.Build;

/** ROMs whose launchers don't let an app pin widgets: A is vivo, B is OPPO. */
public final class RomDetector {
    private RomDetector() {
    }

    public static boolean isRomA() {
        // Matches only the whole manufacturer string, ignoring case.
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isRomB() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
