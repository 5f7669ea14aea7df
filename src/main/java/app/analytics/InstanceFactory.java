/*
 * Supplies the factory that instanceLazy in AppSettings runs on first access to build the shared
 * AppSettings.
 */
package app.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<AppSettings> implements Function0<AppSettings> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final AppSettings invoke() {
        return new AppSettings(null);
    }
}
