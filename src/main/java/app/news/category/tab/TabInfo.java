package app.news.category.tab;

import com.google.gson.annotations.SerializedName;

/** A news category; only those whose status is "show" get a tab. */
public final class TabInfo {
    /**
     * Gson sets these by JSON key; a missing key leaves the field null.
     */
    @SerializedName("name")
    private final String name;
    @SerializedName("id")
    private final String id;
    @SerializedName("status")
    private final String status;

    public TabInfo(String name, String id, String status) {
        this.name = name;
        this.id = id;
        this.status = status;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    /**
     * Exact, case-sensitive match: a null status or "Show" hides the tab.
     */
    public boolean isVisible() {
        return "show".equals(status);
    }
}
