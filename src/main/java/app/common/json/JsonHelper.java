package app.common.json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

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

    /** The list of items in a JSON array, or null for null or malformed text. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        if (json == null) return null;
        try {
            // getParameterized builds List<type> at run time, since a class literal cannot carry
            // the element type.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        // A null value gives the text "null".
        return GSON.toJson(value);
    }
}
