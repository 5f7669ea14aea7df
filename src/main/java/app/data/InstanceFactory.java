/*
 * Supplies the initializer that AppConfigStore.instanceHolder's Kotlin lazy runs once; each
 * invoke() builds a new AppConfigStore.
 */
package app.data;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<AppConfigStore> implements Function0<AppConfigStore> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory(){
        super(0);
    }

    @Override
    public final AppConfigStore invoke() {
        return new AppConfigStore();
    }
}
