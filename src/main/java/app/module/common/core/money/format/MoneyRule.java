package app.module.common.core.money.format;

import app.ui.anim.DisplayUtilsKt;

/** How money amounts are written in the reward dialogs: two decimals. */
public final class MoneyRule {
    public static final MoneyRule INSTANCE = new MoneyRule();

    /**
     * Always returns this same shared instance; no other rule exists.
     */
    public MoneyRule getRule() {
        return this;
    }

    /**
     * Every amount goes through with two decimal places.
     */
    public String format(float money) {
        return DisplayUtilsKt.formatFloat(money, 2);
    }
}
