package app.common.base.config.strings;

/**
 * Stand-in for the scene ad helper's table of hidden (hex) strings: log tags, event names and the
 * dialog tag. Each getter returns its own property name; nothing is decoded.
 */
public final class StringHexConfig {
    public static final StringHexConfig INSTANCE = new StringHexConfig();

    private StringHexConfig() {
    }

    /**
     * Does nothing; the getters need no setup before they are called.
     */
    public void initialize() {
    }

    /**
     * Each getter returns its own name, so every log tag, event name and the dialog tag is exactly
     * this plain text.
     */
    public String getStyle_scenes() {
        return "style_scenes";
    }

    public String getShowAdFragmentAltLog() {
        return "showAdFragmentAltLog";
    }

    public String getShowAdInFragmentLog() {
        return "showAdInFragmentLog";
    }

    public String getFirstSceneAdLog() {
        return "firstSceneAdLog";
    }

    public String getFirstSceneSkipLog() {
        return "firstSceneSkipLog";
    }

    public String getFirstSceneAdEvent() {
        return "firstSceneAdEvent";
    }

    public String getFirstSceneAdFollowEvent() {
        return "firstSceneAdFollowEvent";
    }

    public String getFirstSceneAdEndEvent() {
        return "firstSceneAdEndEvent";
    }

    public String getAdDialogTag() {
        return "adDialogTag";
    }

    public String getSecondSceneAdLog() {
        return "secondSceneAdLog";
    }

    public String getSecondSceneSkipLog() {
        return "secondSceneSkipLog";
    }

    public String getSecondSceneStatusLog() {
        return "secondSceneStatusLog";
    }

    public String getSecondSceneAdEvent() {
        return "secondSceneAdEvent";
    }

    public String getSecondSceneAdFollowEvent() {
        return "secondSceneAdFollowEvent";
    }
}
