package app.adapi.nativead.data.item;

import java.util.Set;

/** The ad positions whose ads the app renders itself as native ads. */
public class NativeAdConfig {
    private final Set<String> nativeAdNames;

    public NativeAdConfig(Set<String> nativeAdNames) {
        this.nativeAdNames = nativeAdNames;
    }

    public boolean isNative(String adName, int style) {
        // The answer depends only on whether adName is in the set.
        return nativeAdNames.contains(adName);
    }
}
