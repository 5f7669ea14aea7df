package app.common.json;

import com.google.gson.Gson;

/** Gson helper: null for null or malformed text. */
public final class JsonHelper {
    private static final Gson GSON = new Gson();

    private JsonHelper() {}

    public static <T> T fromJson(String json, Class<T> type) {
        if (json == null) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
