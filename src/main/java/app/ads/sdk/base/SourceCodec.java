package app.ads.sdk.base;

import app.ads.core.Base64Encoder;

/** The source parameter of the self-served ads' show and click reports: the source address in Base64. */
public class SourceCodec {
    public static String encode(String source) {
        // getBytes uses the platform charset, which is UTF-8 on Android. A null source throws.
        return Base64Encoder.encode(source.getBytes());
    }
}
