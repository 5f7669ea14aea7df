package com.mc.cpyr.common.data.cash;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.Random;

import app.lifecycle.ConfigManager;

/**
 * The user's cash balance (yuan), kept in the app's preferences, and the cash a game award pays.
 */
public final class CashRule {
    public static final Companion Companion = new Companion();

    /**
     * Made lazily by Companion.getInstance, under the Companion class's lock.
     */
    private static CashRule instance;

    /** The balance, from the stored one on: a new observer (the game headers) gets it at once. */
    public final MutableLiveData<Float> moneyLiveData = new MutableLiveData<>(getCurMoney());
    public final Random random = new Random();

    private SharedPreferences prefs() {
        // Read afresh on each call; the balance is only the stored "cur_money" float, which is 0
        // when unset.
        return ConfigManager.context().getSharedPreferences("cash_rule", Context.MODE_PRIVATE);
    }

    public final float getCurMoney() {
        return prefs().getFloat("cur_money", 0f);
    }

    /** The balance as shown: two decimals and the yuan sign. */
    public final String getBalance() {
        return String.format(java.util.Locale.US, "%.2f元", getCurMoney());
    }

    public final LiveData<Float> getMoneyLiveData() {
        return moneyLiveData;
    }

    /** Adds an award to the balance; the new balance goes to the money observers. */
    public final void addMoney(float money) {
        float total = getCurMoney() + money;
        // apply writes to disk in the background, but the in-memory value updates at once, so
        // getCurMoney sees the new total.
        prefs().edit().putFloat("cur_money", total).apply();
        // setValue must run on the main thread.
        moneyLiveData.setValue(total);
    }

    /** An award of 0.01 to 0.10 yuan, twice that when doubled. */
    public final float getAwardMoney(boolean isDouble) {
        // nextInt(10) + 1 is 1 to 10, so the award is 0.01 to 0.10; doubled, 0.02 to 0.20.
        float money = (random.nextInt(10) + 1) / 100f;
        return isDouble ? money * 2 : money;
    }

    /** Bit 1 of mask leaves isDouble at its default, false. */
    public static float getAwardMoney$default(CashRule rule, boolean isDouble, int mask, Object marker) {
        // With bit 1 set, isDouble is false whatever was passed; with it unset, the passed value
        // is used.
        return rule.getAwardMoney((mask & 1) == 0 && isDouble);
    }

    public static final class Companion {
        public static synchronized CashRule getInstance() {
            if (instance == null) {
                instance = new CashRule();
            }
            return instance;
        }
    }
}
