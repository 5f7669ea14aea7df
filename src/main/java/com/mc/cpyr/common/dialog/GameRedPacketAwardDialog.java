package com.mc.cpyr.common.dialog;

import android.os.Bundle;

/** The lottery's "恭喜获得红包" dialog. */
public final class GameRedPacketAwardDialog extends AwardDialog {
    /**
     * Not a MoneyAwardDialog: claiming here adds nothing to the cash balance.
     */
    public static final Companion Companion = new Companion();

    public final int getAmount() {
        // 0 when "amount" is absent; newInstance always sets it.
        return requireArguments().getInt("amount");
    }

    @Override
    public String title() {
        return "恭喜获得红包";
    }

    @Override
    public String award() {
        int amount = getAmount();
        // Whole yuan with no decimals: amount 5 gives "5元红包".
        return amount + "元红包";
    }

    @Override
    public String button() {
        return "开";
    }

    public static final class Companion {
        public final GameRedPacketAwardDialog newInstance(int amount) {
            GameRedPacketAwardDialog dialog = new GameRedPacketAwardDialog();
            Bundle args = new Bundle();
            args.putInt("amount", amount);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
