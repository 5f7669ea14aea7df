/*
 * Gson target pairing a list of resource items with a label that starts as an empty string.
 */
package app.config.model;

import java.util.List;

public final class ItemsResponse {
    @JsonKey("q1")
    public List<ResourceItem> items;
    @JsonKey("r1")
    public String label = "";

    public final List<ResourceItem> getItems() {
        return this.items;
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * False for both a missing (null) list and an empty one.
     */
    public final boolean hasItems() {
        List<ResourceItem> list = this.items;
        return (list == null || list.isEmpty()) ? false : true;
    }
}
