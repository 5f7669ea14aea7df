/*
 * Builds an insertion-ordered map with the keys sense, style, tags and params, in that order.
 */
package app.config.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The parameters a popup sense reports with its events: sense, style, tags and the sense's own parameters. */
public final class SenseParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public SenseParams(String sense, String styleName, List<String> tags, String senseParams) {
        params.put("sense", sense);
        params.put("style", styleName);
        // Tags ["a", "b"] become "a,b", and a null list throws.
        params.put("tags", String.join(",", tags));
        params.put("params", senseParams);
    }

    /**
     * The map itself is returned, so a caller's changes show up in later reads.
     */
    public Map<String, String> getParams() {
        return params;
    }
}
