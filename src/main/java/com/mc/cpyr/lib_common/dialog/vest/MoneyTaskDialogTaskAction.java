package com.mc.cpyr.lib_common.dialog.vest;

import o0O00000.o00OOO;
import o0O00000.ooooOO0O.oOO0OO0.o000Oo0O_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOOO00_2;

import app.data.EventTracker;
import app.module.common.core.util.TaskActionType;

public final class MoneyTaskDialogTaskAction extends o000Oo0O_2 implements oOOOO00_2 {
    public static final MoneyTaskDialogTaskAction INSTANCE = new MoneyTaskDialogTaskAction();

    public MoneyTaskDialogTaskAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        handleTaskAction((TaskActionType) o);
        return o00OOO.oOOoo0o;
    }

    public final void handleTaskAction(TaskActionType taskAction) {
        switch (taskAction) {
            case TASK:
                EventTracker.INSTANCE.trackTaskVideoAdShow();
                break;
            case MAKE_MONEY:
                EventTracker.INSTANCE.trackMakeMoneyVideoAdShow();
                break;
            default:
                break;
        }
    }
}
