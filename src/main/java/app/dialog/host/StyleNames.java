package app.dialog.host;

/** Stand-in for the hidden style names of the dialog host: each returns its own key. */
public final class StyleNames {
    public static final StyleNames INSTANCE = new StyleNames();

    /**
     * The method's own name is returned as the key.
     */
    public String getSecondaryName() {
        return "getSecondaryName";
    }
}
