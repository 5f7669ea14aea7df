/*
 * Keeps one AppSdk for the whole process in a shared atomic reference.
 */
package app.sdk.api;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

public final class SdkRegistry {
    public static final SdkRegistry instance = new SdkRegistry();
    public static final AtomicReference<AppSdk> sdkRef = new AtomicReference<>();

    public final boolean registerSdk(AppSdk c) {
        Intrinsics.checkNotNullParameter(c, "c");
        // The swap succeeds only while the reference is null. The first caller gets true, and
        // later calls return false and leave the held SDK unchanged.
        return sdkRef.compareAndSet(null, c);
    }

}
