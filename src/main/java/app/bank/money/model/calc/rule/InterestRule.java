/*
 * Supplies integer draw ranges, plus the range index and period multiplier that a given balance
 * selects.
 */
package app.bank.money.model.calc.rule;

import java.util.List;

import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public interface InterestRule {
    @NotNull
    List<IntRange> getInterests();

    int indexFor(float currentMoney);

    int periodFor(float currentMoney);
}
