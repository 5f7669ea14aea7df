/*
 * Two entry scenes, each carrying the string value given to its constructor.
 */
package app.deeplink.dispatch;

/**
 * 入口类型
 */
public enum EntryScene {
    SPLASH("splash"),
    AWAKEN("awaken");

    public final String value;

    EntryScene(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
