/*
 * Holds the live SDK's context, session settings and session config in one eagerly made instance.
 * init fills all three, and the getters return them afterwards. Before init, the context and
 * config read as null and the settings as a default instance.
 */
package app.sdk.livestream.session;

import android.content.Context;

import livestream.session.info.SessionSettings;

/** The live SDK's process-wide state, set once by init. */
public final class LiveSdkState {
    private static final LiveSdkState INSTANCE = new LiveSdkState();
    private Context context;
    private SessionSettings sessionSettings = new SessionSettings();
    private LiveSdk.SessionConfig sessionConfig;

    public static LiveSdkState getInstance() {
        return INSTANCE;
    }

    public void init(Context context, SessionSettings settings, LiveSdk.SessionConfig config) {
        // Keeps the application context, so no activity passed in is held for the life of the
        // process.
        this.context = context.getApplicationContext();
        this.sessionSettings = settings;
        this.sessionConfig = config;
    }

    public Context getContext() {
        return context;
    }

    public SessionSettings getSessionSettings() {
        return sessionSettings;
    }

    public LiveSdk.SessionConfig getSessionConfig() {
        return sessionConfig;
    }
}
