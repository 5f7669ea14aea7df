package com.power.saver.lock.core;

/** Styles of the lock-screen card's dialogs. */
public final class Styles {
    /**
     * Alias of the AppCompat light alert dialog theme from androidx.appcompat.
     */
    public static final int Theme_AppCompat_Light_Dialog_Alert = androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
}
