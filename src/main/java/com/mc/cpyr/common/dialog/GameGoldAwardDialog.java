package com.mc.cpyr.common.dialog;

/** The lottery's "金币奖励" dialog. */
public final class GameGoldAwardDialog extends MoneyAwardDialog {
    public static final Companion Companion = new Companion();

    @Override
    public String title() {
        return "金币奖励";
    }

    public static final class Companion {
        public final GameGoldAwardDialog newInstance(float money) {
            // The money is kept in the arguments, so a recreated dialog still has it.
            return withMoney(new GameGoldAwardDialog(), money);
        }
    }
}
