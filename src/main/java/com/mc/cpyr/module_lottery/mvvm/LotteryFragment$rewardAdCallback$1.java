package com.mc.cpyr.module_lottery.mvvm;

import app.feature.ad.core.manager.event.data.AdStatus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The reward ad's callback: hands each AdStatus on to the callback the spin handler gave. */
public final class LotteryFragment$rewardAdCallback$1 implements Function1<AdStatus, Unit> {
    /**
     * This is held for the whole life of this callback object.
     */
    private final Function1<? super AdStatus, Unit> callback;

    public LotteryFragment$rewardAdCallback$1(Function1<? super AdStatus, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public Unit invoke(AdStatus status) {
        // The status passes through unchanged, and the wrapped callback's result is returned as
        // is.
        return callback.invoke(status);
    }
}
