package app.device.rom.detect.model;

/**
 * The vendor UI a device runs and its version; both "" on a plain Android build.
 */
public final class RomInfo {
    private final String name;
    private final String version;

    public RomInfo(String name, String version) {
        this.name = name;
        this.version = version;
    }

    /** Name and version, such as "MIUI V125"; "" when no vendor UI is known. */
    public String getOsUi() {
        // With an empty name the version is left out too.
        return name.isEmpty() ? "" : name + " " + version;
    }
}
