package com.mc.cpyr.lib_common.dialog.vest;

import o0O00000.o00OOO;
import o0O00000.ooooOO0O.oOO0OO0.o000Oo0O_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOOO00_2;

import app.advert.sdk.core.base.callback.status.AdEvent;

public final class AwardDialogAdStatusAction extends o000Oo0O_2 implements oOOOO00_2 {
    public static final AwardDialogAdStatusAction INSTANCE = new AwardDialogAdStatusAction();

    public AwardDialogAdStatusAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        handleAdStatus((AdEvent) o);
        return o00OOO.oOOoo0o;
    }

    public final void handleAdStatus(AdEvent adStatus) {
        // 广告状态不做处理
    }
}
