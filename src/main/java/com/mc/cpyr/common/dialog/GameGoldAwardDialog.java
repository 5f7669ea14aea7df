package com.mc.cpyr.common.dialog;

import android.os.Bundle;

import com.mc.cpyr.common.data.cash.CashRule;

/** The lottery's "金币奖励" dialog. */
public final class GameGoldAwardDialog extends AwardDialog {
    public static final Companion Companion = new Companion();

    public final float getMoney() {
        return requireArguments().getFloat("money");
    }

    @Override
    public String title() {
        return "金币奖励";
    }

    @Override
    public String award() {
        float money = getMoney();
        return String.format(java.util.Locale.US, "%.2f元", money);
    }

    @Override
    public void onClaim() {
        float money = getMoney();
        CashRule.Companion.getInstance().addMoney(money);
    }

    public static final class Companion {
        public final GameGoldAwardDialog newInstance(float money) {
            GameGoldAwardDialog dialog = new GameGoldAwardDialog();
            Bundle args = new Bundle();
            args.putFloat("money", money);
            dialog.setArguments(args);
            return dialog;
        }
    }
}
