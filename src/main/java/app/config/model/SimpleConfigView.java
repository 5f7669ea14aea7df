/*
 * Read-only view of a FeedConfig that returns its app id, giving an empty string instead of null.
 */
package app.config.model;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleConfigView {
    public final FeedConfig raw;

    public SimpleConfigView(FeedConfig raw) {
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.raw = raw;
    }

    public final String getId() {
        String value = this.raw.getAppId();
        return value == null ? "" : value;
    }
}
