package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Lazily holds the shared "brilavan" preferences file; mode 0 is private access.
 */
public class SharedPrefsHolder {
    public static SharedPreferences preferences;

    public static void initPreferences(Context context) {
        // Only the first context passed is used; later calls keep the existing instance.
        if (preferences == null) {
            preferences = context.getSharedPreferences("brilavan", Context.MODE_PRIVATE);
        }

    }
}
