package app.sdk.bridge;

/** The vendor core's config kinds; the order is the native side's type number. */
public enum ConfigType {
    CTYPE_AD,
    CTYPE_XYX,
    CTYPE_MM,
    CTYPE_GAME
}
