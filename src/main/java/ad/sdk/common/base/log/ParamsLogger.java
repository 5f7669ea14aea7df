package ad.sdk.common.base.log;

import android.util.Log;

import java.util.HashMap;

/** Logs an ad item's parameters. */
public final class ParamsLogger {
    private ParamsLogger() {
    }

    public static void log(HashMap<String, String> params) {
        // String.valueOf prints "null" for a null map instead of throwing.
        Log.i("AdParams", String.valueOf(params));
    }
}
