package app.device.rom.detect;

import java.lang.reflect.Method;

/**
 * Reads an Android system property ("" when it is unset or cannot be read).
 */
public final class SystemProperty {

    private SystemProperty() {
    }

    public static String get(String name) {
        try {
            // android.os.SystemProperties is hidden from the SDK, so it is reached by reflection;
            // any failure gives "".
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, name);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
