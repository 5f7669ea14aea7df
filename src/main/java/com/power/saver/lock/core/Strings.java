package com.power.saver.lock.core;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Texts of the lock-screen card's close dialog. */
public final class Strings {
    /**
     * Aliases of the app's R strings; each constant equals the resource id of the same name.
     */
    public static final int Sure_Close_Smart_Charge = R.string.Sure_Close_Smart_Charge;
    public static final int Sure_Close_Smart_Charge_Hint = R.string.Sure_Close_Smart_Charge_Hint;
    public static final int yes_zh = R.string.yes_zh;
    public static final int no_zh = R.string.no_zh;
    public static final int tip_smart_charge_closed = R.string.tip_smart_charge_closed;
}
