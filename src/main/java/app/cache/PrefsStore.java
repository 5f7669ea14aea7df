/*
 * Stores app settings persistently in the default MMKV instance: a few timestamps plus "close
 * forever" flags and "close days" values for two screens. Each value has its own string key.
 * Readers return 0 or false when a key was never written. One PrefsStore is created lazily on
 * first access through the Companion accessors.
 */
package app.cache;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PrefsStore {

    public static final Companion Companion = new Companion(null);
    public static final Lazy instanceLazy;

    /**
     * Every getter and setter reads and writes this one MMKV instance.
     */
    public final MMKV kv;

    /**
     * MMKV must be initialized before the first instance is built, or defaultMMKV cannot supply a
     * store.
     */
    public PrefsStore() {
        MMKV mmkv = MMKV.defaultMMKV();
        Intrinsics.checkNotNullExpressionValue(mmkv, "MMKV.defaultMMKV()");
        this.kv = mmkv;
    }

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }

    public final void setWelcomeProtocolTime(long j) {
        this.kv.encode("welcome:protocol:time", j);
    }

    /**
     * Returns 0 if no time was ever saved.
     */
    public final long getWelcomeProtocolTime() {
        return this.kv.decodeLong("welcome:protocol:time", 0L);
    }

    /**
     * Reads a key that this class has no setter for; returns 0 when it is absent.
     */
    public final long getWallpaperShowTime() {
        return this.kv.decodeLong("wallpaper:show:time", 0L);
    }

    public final void setLoadConfigTime(long j) {
        this.kv.encode("load:config:time", j);
    }

    public final long getLoadConfigTime() {
        return this.kv.decodeLong("load:config:time", 0L);
    }

    /**
     * The forever flag and the days value use separate keys and are read independently.
     */
    public final void setCardScreenCloseForever(boolean z) {
        this.kv.encode("cardScreen:closeAt:forever", z);
    }

    public final boolean getCardScreenCloseForever() {
        return this.kv.decodeBool("cardScreen:closeAt:forever", false);
    }

    public final void setCardScreenCloseDays(long j) {
        this.kv.encode("cardScreen:closeAt:days", j);
    }

    /**
     * Stored as a long with a default of 0.
     */
    public final long getCardScreenCloseDays() {
        return this.kv.decodeLong("cardScreen:closeAt:days", 0L);
    }

    public final void setLscNewsCloseForever(boolean z) {
        this.kv.encode("lscNews:closeAt:forever", z);
    }

    public final boolean getLscNewsCloseForever() {
        return this.kv.decodeBool("lscNews:closeAt:forever", false);
    }

    /**
     * Separate key family from the cardScreen values, with the same forever/days pairing.
     */
    public final void setLscNewsCloseDays(long j) {
        this.kv.encode("lscNews:closeAt:days", j);
    }

    public final long getLscNewsCloseDays() {
        return this.kv.decodeLong("lscNews:closeAt:days", 0L);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * getInstance, getInstanceLazy and getInstance2 all return the same lazily created object.
         */
        public final PrefsStore getInstance() {
            Lazy lazy = PrefsStore.getInstanceLazy();
            Companion companion = PrefsStore.Companion;
            return (PrefsStore) lazy.getValue();
        }

        public final PrefsStore getInstanceLazy() {
            return getInstance();
        }

        public final PrefsStore getInstance2() {
            return (PrefsStore) PrefsStore.getInstanceLazy().getValue();
        }
    }

    // Initializer used by the lazy singleton holder.
    public static final class INSTANCE extends Lambda<PrefsStore> implements Function0<PrefsStore> {
        public static final INSTANCE INSTANCE = new INSTANCE();

        public INSTANCE() {
            super(0);
        }

        @Override
        public final PrefsStore invoke() {
            // Uses the marker constructor, which delegates to the no-arg constructor that opens
            // MMKV.
            return new PrefsStore(null);
        }
    }

    static {
        // Runs at class load and creates only the Lazy holder; the PrefsStore itself is built on
        // the first getValue.
        Lazy lazy;
        lazy = LazyKt.lazy(INSTANCE.INSTANCE);
        instanceLazy = lazy;
    }

    public PrefsStore(DefaultConstructorMarker constructorMarker) {
        this();
    }
}
