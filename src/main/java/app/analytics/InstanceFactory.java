package app.analytics;

import o0O00000.ooooOO0O.oOO0OO0.o000Oo0O_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOoo0o;

/**
 * This factory supplies the value for the lazy AppSettings instance and takes no arguments.
 */
public final class InstanceFactory extends o000Oo0O_2<AppSettings> implements oOOoo0o<AppSettings> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final AppSettings invoke() {
        // Each invoke creates a new AppSettings, so the lazy holder is what keeps it to a single
        // instance.
        return new AppSettings(null);
    }
}
