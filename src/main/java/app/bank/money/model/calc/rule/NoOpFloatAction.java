/*
 * Single-argument callback that unboxes its Number argument to float, ignores it and returns Unit;
 * a non-Number argument fails the cast.
 */
package app.bank.money.model.calc.rule;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class NoOpFloatAction extends Lambda implements Function1 {
    public static final NoOpFloatAction INSTANCE = new NoOpFloatAction();

    public NoOpFloatAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        accept(((Number) o).floatValue());
        return Unit.INSTANCE;
    }

    public final void accept(float f) {
    }
}
