package app.animation.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each call creates a new Gson instance; no configuration is shared.
 */
public final class JsonUtils {
    public static final JsonUtils INSTANCE = new JsonUtils();

    /**
     * 序列化解析 Json
     *
     * @param target 支持任意类型的数据
     * @return 解析后的字符串, 如果传入的是 String 类型，则只是增加了双引号
     */
    @NotNull
    public final String toJson2(@Nullable Object target) {
        // Null maps to an empty string, not "null"; a String input comes back quoted.
        return target == null ? "" : new Gson().toJson(target);
    }

    /**
     * 反序列化解析 Json
     *
     * @param json 需要解析的 Json
     * @param type 转换的类型
     * @param <T>  泛型
     * @return 范型自动转换后的类型, 解析异常则返回 null
     */
    @Nullable
    public final <T> T fromJson2(@Nullable String json, @Nullable Type type) {
        T t;
        // A null json or type returns null without parsing; parse failures also return null, so
        // callers cannot tell them apart.
        if (json == null || type == null) {
            return null;
        }
        try {
            t = (T) new Gson().fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
            t = null;
        }
        return t;
    }
}
