package common.json.config;

import com.google.gson.Gson;

/**
 * Hook AppModule calls on the app's Gson once it is built. A built Gson takes no further
 * settings, so there is nothing to change on it.
 */
public final class GsonConfig {
    /**
     * This is left empty because settings must go on the GsonBuilder before build.
     */
    public static void configure(Gson gson) {
    }
}
