package app.cache;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Typed accessors over one key-value store. Each key string must match exactly between its getter
 * and setter, and renaming a key leaves earlier data unread.
 */
public final class PrefsStore {
    public static final Companion Companion = new Companion(null);

    public final void setWelcomeProtocolTime(long value) {
        this.kv.oO0oooOo("welcome:protocol:time", value);
    }

    public final void setLscNewsCloseDays(long value) {
        this.kv.oO0oooOo("lscNews:closeAt:days", value);
    }

    public final void setCardScreenCloseForever(boolean value) {
        this.kv.oO0oOOoo("cardScreen:closeAt:forever", value);
    }

    public final void setLscNewsCloseForever(boolean value) {
        this.kv.oO0oOOoo("lscNews:closeAt:forever", value);
    }

    public final void setCardScreenCloseDays(long value) {
        this.kv.oO0oooOo("cardScreen:closeAt:days", value);
    }

    public final void setLoadConfigTime(long value) {
        this.kv.oO0oooOo("load:config:time", value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PrefsStore getInstance2() {
            return (PrefsStore) PrefsStore.getInstanceLazy().getValue();
        }
    }

    public final MMKV kv;

    /**
     * Absent keys read as false here and as 0 in the long getters, so a stored 0 cannot be told
     * apart from a key never written.
     */
    public final boolean getCardScreenCloseForever() {
        return this.kv.oOOOo0o0("cardScreen:closeAt:forever", false);
    }

    public final long getCardScreenCloseDays() {
        return this.kv.o0oOo0("cardScreen:closeAt:days", 0L);
    }

    /**
     * This class has a getter but no setter for this key, so the value stays 0 unless other code
     * writes it.
     */
    public final long getWallpaperShowTime() {
        return this.kv.o0oOo0("wallpaper:show:time", 0L);
    }

    public final long getLscNewsCloseDays() {
        return this.kv.o0oOo0("lscNews:closeAt:days", 0L);
    }

    public final long getWelcomeProtocolTime() {
        return this.kv.o0oOo0("welcome:protocol:time", 0L);
    }

    public final long getLoadConfigTime() {
        return this.kv.o0oOo0("load:config:time", 0L);
    }

    public final boolean getLscNewsCloseForever() {
        return this.kv.oOOOo0o0("lscNews:closeAt:forever", false);
    }

    public PrefsStore(DefaultConstructorMarker marker) {
        this();
    }

    public PrefsStore() {
        // Runs on the first getInstance2 call, so the default store must be usable by then.
        MMKV mmkv = MMKV.defaultMMKV();
        this.kv = mmkv;
    }

    public static final Lazy<PrefsStore> instanceLazy = LazyKt.lazy(PrefsStoreFactory.INSTANCE);

    public static final Lazy getInstanceLazy() {
        return instanceLazy;
    }
}
