/*
 * Supplies the Application held by ConfigManager as a no-argument Kotlin function. ToutiaoTracker
 * uses it to initialize its lazy context, so the lookup runs on first access.
 */
package app.analytics2;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lifecycle.ConfigManager;

public final class ToutiaoApplicationProvider extends Lambda<Application> implements Function0<Application> {
    public static final ToutiaoApplicationProvider INSTANCE = new ToutiaoApplicationProvider();

    public ToutiaoApplicationProvider() {
        super(0);
    }

    @Override
    public final Application invoke() {
        return ConfigManager.Companion.getApplication();
    }
}
