/*
 * Maps the current RewardEntry to an analytics event. MoneyTaskDialog passes this singleton to
 * RewardController.withCurrentEntry after an ad shows. invoke then casts the argument and reports
 * either a task video-ad show or a make-money one.
 */
package com.mc.cpyr.lib_common.dialog.vest;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import app.data.EventTracker;
import app.animation.util.RewardEntry;

public final class MoneyTaskDialogTaskAction extends Lambda implements Function1 {
    public static final MoneyTaskDialogTaskAction INSTANCE = new MoneyTaskDialogTaskAction();

    public MoneyTaskDialogTaskAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        handleTaskAction((RewardEntry) o);
        return Unit.INSTANCE;
    }

    public final void handleTaskAction(RewardEntry taskAction) {
        switch (taskAction) {
            case TASK:
                EventTracker.instance.trackTaskVideoAdShow();
                break;
            case MAKE_MONEY:
                EventTracker.instance.trackMakeMoneyVideoAdShow();
                break;
            // Any other entry is not reported.
            default:
                break;
        }
    }
}
