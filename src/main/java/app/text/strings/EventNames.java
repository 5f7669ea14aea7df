package app.text.strings;

/** Stand-in for the hidden event names of the dialog host: each returns its own key. */
public final class EventNames {
    public static final EventNames INSTANCE = new EventNames();

    /**
     * Each getter returns its own name, so no two of them give the same value.
     */
    public String getCreateEvent() {
        return "getCreateEvent";
    }

    public String getStyledCreateEvent() {
        return "getStyledCreateEvent";
    }

    public String getEmptyEvent() {
        return "getEmptyEvent";
    }

    public String getStyledEmptyEvent() {
        return "getStyledEmptyEvent";
    }

    public String getShowEvent() {
        return "getShowEvent";
    }

    public String getStyledShowEvent() {
        return "getStyledShowEvent";
    }
}
