package app.config;

/** The XYX (mini-game list) config as last received. */
public final class AdListParser {
    private String text = "";

    public void parse(String text) {
        // Null is stored as an empty string, so getText never returns null.
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }
}
