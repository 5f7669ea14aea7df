/*
 * Wraps the process-wide default MMKV store in one lazily created AppSettings, reached through
 * Companion.getInstance(), which forces instanceLazy and returns its value. The constructor
 * fetches MMKV.defaultMMKV() and fails at once if it is null, so MMKV must be initialised before
 * the first getInstance call.
 */
package app.analytics;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AppSettings {
    public final MMKV mmkv;
    public static final Companion Companion = new Companion(null);
    // Lazily created shared instance
    public static final Lazy instanceLazy = LazyKt.lazy(InstanceFactory.INSTANCE);

    public AppSettings() {
        MMKV defaultMMKV = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(defaultMMKV, "MMKV.defaultMMKV()");
        this.mmkv = defaultMMKV;
    }

    public AppSettings(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Returns the Lazy holder itself, not the settings. Use Companion.getInstance() to get the
     * object.
     */
    public static final Lazy getInstance() {
        return instanceLazy;
    }

    // 0 when no value has been stored yet
    public final long getNewUserTime() {
        // Reads the long stored under "app:new:user".
        return this.mmkv.decodeLong("app:new:user", 0L);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final AppSettings getInstance() {
            Lazy lazy = AppSettings.getInstance();
            Companion companion = AppSettings.Companion;
            return (AppSettings) lazy.getValue();
        }
    }
}
