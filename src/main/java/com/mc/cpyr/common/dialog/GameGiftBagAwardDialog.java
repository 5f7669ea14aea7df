package com.mc.cpyr.common.dialog;

/** The lottery's "礼包奖励" dialog. */
public final class GameGiftBagAwardDialog extends MoneyAwardDialog {
    public static final Companion Companion = new Companion();

    @Override
    public String title() {
        return "礼包奖励";
    }

    public static final class Companion {
        public final GameGiftBagAwardDialog newInstance(float money) {
            // The money goes into the arguments, so it survives the dialog being recreated.
            return withMoney(new GameGiftBagAwardDialog(), money);
        }
    }
}
