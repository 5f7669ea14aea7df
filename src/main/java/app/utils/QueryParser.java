package app.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads a query string ("a=1&b=2") into a map of decoded names and values.
 */
public final class QueryParser {
    private QueryParser() {
    }

    /** Returns null for null or empty text. */
    public static Map<String, String> parse(String query) {
        // Returns null rather than an empty map, so callers must check.
        if (query == null || query.isEmpty()) {
            return null;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : query.trim().split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            // Splits at the first '=' only, so "a=b=c" gives a to "b=c" and "flag" gives flag to
            // "". A later duplicate name overwrites an earlier one.
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                // URLDecoder also turns '+' into a space.
                params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                // A bad escape such as "%zz" keeps the raw name and value.
                params.put(name, value);
            }
        }
        return params;
    }
}
