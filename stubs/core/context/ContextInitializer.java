package core.context;

import android.content.Context;

/** Stand-in for the vigame core SDK's context holder (outside code): keeps the base context it is handed. */
public final class ContextInitializer {
    private static volatile Context context;

    public static void initContext(Context base) {
        context = base;
    }

    public static Context getContext() {
        return context;
    }
}
