package app.ads.settings;

/** The shared default ad texts that DefaultAdSettings hands out. */
public final class AdTextDefaults {
    public static final AdTextDefaults INSTANCE = new AdTextDefaults();

    /**
     * Fixed texts. Each getter always returns the same non-empty string.
     */
    private final String title = "\u7cbe\u9009\u63a8\u8350";
    private final String body = "\u70b9\u51fb\u67e5\u770b\u8be6\u60c5";
    private final String button = "\u7acb\u5373\u67e5\u770b";
    private final String footer = "\u5e7f\u544a";

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getButton() {
        return button;
    }

    public String getFooter() {
        return footer;
    }
}
