package com.mc.cpyr.common.dialog;

import android.os.Bundle;

import com.mc.cpyr.common.data.cash.CashRule;

/** An award dialog for a sum of money: shows it, and claiming adds it to the cash balance. */
public abstract class MoneyAwardDialog extends AwardDialog {
    public final float getMoney() {
        return requireArguments().getFloat("money");
    }

    @Override
    public String award() {
        // Two decimals in the US locale, so always a dot: 0.05 shows as "0.05元".
        return String.format(java.util.Locale.US, "%.2f元", getMoney());
    }

    @Override
    public void onClaim() {
        // Runs before the dialog records RESULT_CLAIMED and closes.
        CashRule.Companion.getInstance().addMoney(getMoney());
    }

    static <T extends MoneyAwardDialog> T withMoney(T dialog, float money) {
        Bundle args = new Bundle();
        args.putFloat("money", money);
        dialog.setArguments(args);
        return dialog;
    }
}
