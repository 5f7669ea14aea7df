/*
 * A one-argument callback that takes an AdStatus and ignores it; invoke casts its argument, calls
 * handleAdStatus and returns Unit, so it fits any Function1 ad-status listener.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.feature.ad.core.manager.event.data.AdStatus;

public final class AwardDialogAdStatusAction extends Lambda implements Function1 {
    public static final AwardDialogAdStatusAction INSTANCE = new AwardDialogAdStatusAction();

    public AwardDialogAdStatusAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not an AdStatus fails this cast with ClassCastException.
        handleAdStatus((AdStatus) o);
        return Unit.INSTANCE;
    }

    public final void handleAdStatus(AdStatus adStatus) {
        // 广告状态不做处理
    }
}
