package app.config.model;

/** One entry of the online config's "winMsg" list; nothing reads its fields yet. */
public final class WinMsg {
}
