package app.analytics;

import com.tencent.mmkv.MMKV;

import o0O00000.o0oOo0_2;
import o0O00000.oooo0oo_2;
import o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2;

/**
 * The settings are backed by the default MMKV instance. The shared object is created lazily by
 * InstanceFactory when it is first requested through Companion.getInstance.
 */
public final class AppSettings {
    public final MMKV mmkv;
    public static final Companion Companion = new Companion(null);
    // Lazily created shared instance
    public static final o0oOo0_2 instanceLazy = oooo0oo_2.o00o000O(InstanceFactory.INSTANCE);

    public AppSettings() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        oo0oOOoO_2.o0oOo0(defaultMMKV, "MMKV.defaultMMKV()");
        this.mmkv = defaultMMKV;
    }

    /**
     * This overload only forwards to the no-argument constructor, which InstanceFactory uses. The
     * marker argument is ignored.
     */
    public AppSettings(o0O00000.ooooOO0O.oOO0OO0.oooo0oo_2 marker) {
        this();
    }

    public static final o0oOo0_2 getInstance() {
        return instanceLazy;
    }

    // 0 when no value has been stored yet
    public final long getNewUserTime() {
        // A stored value of 0 cannot be told apart from a missing value.
        return this.mmkv.decodeLong("app:new:user", 0L);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(o0O00000.ooooOO0O.oOO0OO0.oooo0oo_2 marker) {
            this();
        }

        public final AppSettings getInstance() {
            o0oOo0_2 lazy = AppSettings.getInstance();
            Companion companion = AppSettings.Companion;
            // The first call creates the AppSettings instance, and later calls return that same
            // instance.
            return (AppSettings) lazy.getValue();
        }
    }
}
