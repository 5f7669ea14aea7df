package app.net.api.model;

/**
 * The online config's "b" block (AppConfig.errInfo): a notice text and its timeout, the delay after
 * install before popups, and per-ROM flag strings.
 */
public final class ErrInfo {
    private String text;
    private int timeout;
    /**
     * Sixty seconds unless something overwrites it.
     */
    public long delaySeconds = 60L;
    private String vivo;
    private String emui;
    private String miui;
    private String oppo;

    public String getText() { return text; }

    public int getTimeout() { return timeout; }

    /**
     * Each ROM's flags are the raw configured string, and stay null until set.
     */
    public String vivoFlags() { return vivo; }

    public String emuiFlags() { return emui; }

    public String miuiFlags() { return miui; }

    public String oppoFlags() { return oppo; }
}
