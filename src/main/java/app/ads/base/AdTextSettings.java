package app.ads.base;

/** The texts an ad shows when it brings none of its own. */
public abstract class AdTextSettings {
    /**
     * The fallback title for an ad without one. The other getters work the same way.
     */
    public abstract String getDefaultTitle();

    public abstract String getDefaultBody();

    public abstract String getDefaultButton();

    public abstract String getDefaultFooter();
}
