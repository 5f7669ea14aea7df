package app.device.rom.detect;

import app.device.rom.detect.model.RomInfo;

/**
 * Finds which vendor UI the device runs from the system property each vendor sets.
 */
public final class RomDetector {
    /** Property and UI name, one pair per vendor UI. */
    private static final String[][] ROMS = {
            {"ro.miui.ui.version.name", "MIUI"},
            {"ro.build.version.emui", "EMUI"},
            {"ro.build.version.opporom", "ColorOS"},
            {"ro.vivo.os.version", "FuntouchOS"},
            {"ro.build.version.magic", "MagicUI"},
            {"ro.flyme.version.id", "Flyme"},
    };

    private RomDetector() {
    }

    public static RomInfo getRomInfo() {
        // Order matters: the first property that is set wins, so a device that sets several is
        // reported as the earliest.
        for (String[] rom : ROMS) {
            String version = SystemProperty.get(rom[0]);
            if (!version.isEmpty()) {
                return new RomInfo(rom[1], version);
            }
        }
        // Without any known property both fields are "", and getOsUi gives "".
        return new RomInfo("", "");
    }

    public static boolean isMiui() {
        // Each check reads ROMS by index, so reordering ROMS changes which property it reads.
        return !SystemProperty.get(ROMS[0][0]).isEmpty();
    }

    public static boolean isEmui() {
        return !SystemProperty.get(ROMS[1][0]).isEmpty();
    }

    public static boolean isOppo() {
        return !SystemProperty.get(ROMS[2][0]).isEmpty();
    }

    public static boolean isVivo() {
        return !SystemProperty.get(ROMS[3][0]).isEmpty();
    }
}
