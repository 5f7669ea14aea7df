package app.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a text asset: "" when it is missing. */
public final class AssetReader {
    public static String readAsset(String path, Context context) {
        try (InputStream in = context.getAssets().open(path)) {
            // Decodes as UTF-8, and the whole asset is held in memory.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // Any IOException, not just a missing file, gives "".
            return "";
        }
    }
}
