package app.news.category.tab;

import java.util.Collections;
import java.util.Map;

/** The event parameters of an ad: which ad it was. */
public final class EventParams {
    private EventParams() {
    }

    public static Map<String, String> from(Object ad) {
        // An immutable one-entry map; a null ad is stored as the string "null".
        return Collections.singletonMap("ad", String.valueOf(ad));
    }
}
