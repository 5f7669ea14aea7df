package com.mc.cpyr.common.dialog;

/** The lottery's "红包已到账" dialog. */
public final class GameRedPacketAwardSucDialog extends MoneyAwardDialog {
    public static final Companion Companion = new Companion();

    @Override
    public String title() {
        return "红包已到账";
    }

    public static final class Companion {
        public final GameRedPacketAwardSucDialog newInstance(float money) {
            // The money is stored in the arguments, which outlive a recreated dialog.
            return withMoney(new GameRedPacketAwardSucDialog(), money);
        }
    }
}
