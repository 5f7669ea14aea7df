package com.power.saver.lock.core;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids of the lock-screen card's settings popup. */
public final class Ids {
    /**
     * Alias of the app's R id, so lock-screen code needs no import of it.
     */
    public static final int pw_item_close_cardscreen = R.id.pw_item_close_cardscreen;
}
