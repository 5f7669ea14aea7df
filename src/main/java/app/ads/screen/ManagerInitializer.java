package app.ads.screen;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy factory that supplies the shared LockScreenReceiver for ScreenAdReceiver.managerLazy.
 */
public final class ManagerInitializer extends Lambda<LockScreenReceiver> implements Function0<LockScreenReceiver> {
    public static final ManagerInitializer INSTANCE = new ManagerInitializer();

    public ManagerInitializer() {
        // Zero is the arity of this no-argument function.
        super(0);
    }

    @Override
    public final LockScreenReceiver invoke() {
        return LockScreenReceiver.getInstance();
    }
}
