/*
 * Names each place a reward can be triggered from, each with a string label that RewardController
 * logs as the event source.
 */
package app.animation.util;

import app.text.strings.StringDecoder;

public enum RewardEntry {
    SUSPENSE("floatcoin"),
    MAKE_MONEY("make_money"),
    MAKE_MONEY_TASK("make_money_task"),
    RED_PACKET("god_wealth"),
    LOOK_VIDEO("watch_video"),
    OPEN_RED_PACKET("lucky_redpackage"),
    TASK("task"),
    ICON("icon"),
    DIALOG("dialog"),
    /**
     * This label comes from StringDecoder when the enum class initializes, unlike the literal
     * labels of the other constants.
     */
    UNLOCK(StringDecoder.INSTANCE.decodeString272()),
    TAB("tab");

    public String label;

    RewardEntry(String str) {
        this.label = str;
    }

    public final String getLabel() {
        return this.label;
    }
}
