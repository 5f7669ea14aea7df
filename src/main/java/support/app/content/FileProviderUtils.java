package support.app.content;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * The content Uri that the app's FileProvider with this authority gives a file.
 */
public final class FileProviderUtils {
    public static Uri getUriForFile(Context context, String authority, File file) {
        // Throws IllegalArgumentException when the file lies outside the provider's configured
        // paths.
        return FileProvider.getUriForFile(context, authority, file);
    }
}
