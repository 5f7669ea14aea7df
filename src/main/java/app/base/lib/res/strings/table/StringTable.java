package app.base.lib.res.strings.table;

/** Stand-in for the table of hidden strings: each getter returns its own key; nothing is decoded. */
public final class StringTable {
    private StringTable() {
    }

    /**
     * There is no state to set up. The getters return fixed text.
     */
    public static void init() {
    }

    public static String errorTag() {
        return "errorTag";
    }

    public static String tabLogPrefix() {
        return "tabLogPrefix";
    }
}
