package app.sdk.livestream.session;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Encodes ids for sending: URL-encoded UTF-8, and null as empty. */
public final class EncodeUtils {
    private EncodeUtils() {
    }

    /**
     * Null becomes "", so callers always get a string. For example, "a b/c" becomes "a+b%2Fc".
     */
    public static String encode(String value) {
        return value == null ? "" : URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
