package app.feature.common.system;

import app.device.rom.detect.SystemProperty;

/**
 * Names Xiaomi's system: HyperOS, MIUI, or null on other devices.
 */
public final class MiuiSystemInfo {

    public String getOsName() {
        // Checked first, so a device that sets both properties is named HyperOS rather than MIUI.
        if (!SystemProperty.get("ro.mi.os.version.name").isEmpty()) {
            return "HyperOS";
        }
        return SystemProperty.get("ro.miui.ui.version.name").isEmpty() ? null : "MIUI";
    }

    /** MIUI's version name, such as "V12", or "" on other devices. */
    public String getMiuiVersion() {
        return SystemProperty.get("ro.miui.ui.version.name");
    }
}
