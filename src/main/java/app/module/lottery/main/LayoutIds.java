package app.module.lottery.main;

import app.lottery.R;

/** The layouts the lottery bindings inflate and include. */
public final class LayoutIds {
    /**
     * Mirrors R.layout, so renaming a layout file means renaming this field too.
     */
    public static final int lottery_fragment_dial = R.layout.lottery_fragment_dial;
    public static final int lottery_layout_lottery = R.layout.lottery_layout_lottery;
}
