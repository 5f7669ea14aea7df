package com.mc.cpyr.module_lottery.mvvm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The lottery's feed ad callback: the dial does nothing on its events. */
public final class LotteryFragment$showLotteryAd$1 implements Function1<Object, Unit> {
    /**
     * It is stateless, so one shared instance serves every call.
     */
    public static final LotteryFragment$showLotteryAd$1 INSTANCE = new LotteryFragment$showLotteryAd$1();

    @Override
    public Unit invoke(Object event) {
        // Each event is ignored.
        return Unit.INSTANCE;
    }
}
