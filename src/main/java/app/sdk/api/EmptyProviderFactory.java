/*
 * A zero-argument Kotlin function with one shared instance, which builds a fresh
 * EmptyStringProvider on each invoke for ProviderHolder's lazy.
 */
package app.sdk.api;

import kotlin.jvm.internal.Lambda;

public final  class EmptyProviderFactory extends Lambda<StringProvider.EmptyStringProvider> implements kotlin.jvm.functions.Function0<StringProvider.EmptyStringProvider> {
    public static final EmptyProviderFactory instance = new EmptyProviderFactory();

    public final StringProvider.EmptyStringProvider invoke() {
        return new StringProvider.EmptyStringProvider();
    }

    public EmptyProviderFactory() {
        // Arity 0 matches Function0.
        super(0);
    }
}
