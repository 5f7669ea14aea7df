package app.action.dispatch;

/**
 * The style names of the win and push popups. The code hides them; this stand-in decodes nothing
 * and returns each key's own name.
 */
public final class DispatchKeys {
    public static final DispatchKeys keys = new DispatchKeys();

    /**
     * Each call returns the same constant string.
     */
    public String getWinKey() {
        return "winKey";
    }

    public String getPushKey() {
        return "pushKey";
    }
}
