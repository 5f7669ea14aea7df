/*
 * Success handler for the account-info write in WXManager.saveAccountInfo: invoke casts its
 * argument to SaveResult, and onSaved logs the save without reading the result.
 */
package com.mc.cpyr.wxsdk;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import shared.framework.app.base.kv.lite.SaveResult;

public final class AccountSaveCallback extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance serves every save.
     */
    public static final AccountSaveCallback INSTANCE = new AccountSaveCallback();

    @Override
    public Object invoke(Object value) {
        onSaved((SaveResult) value);
        return Unit.INSTANCE;
    }

    public final void onSaved(SaveResult it) {
        WXManager.Companion.getLogger(WXManager.Companion).info("save wx account info suc");
    }

    public AccountSaveCallback() {
        super(1);
    }
}
