package app.lifecycle;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the application instance.
 */
public final class ApplicationProvider extends Lambda<Application> implements Function0<Application> {
    /**
     * Shared instance that DeviceDimensions passes to LazyKt.lazy; each invoke asks
     * ConfigManager.Companion for the application.
     */
    public static final ApplicationProvider INSTANCE = new ApplicationProvider();

    @Override
    public final Application invoke() {
        return ConfigManager.Companion.getApplication();
    }

    public ApplicationProvider() {
        super(0);
    }
}
