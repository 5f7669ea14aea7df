/*
 * Returns a new LotteryApi on each call to invoke; the view model hands this object to a lazy
 * holder, which calls it once per view model.
 */
package app.lottery.viewmodel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.lottery.api.LotteryApi;

public final class LotteryApiProvider extends Lambda<LotteryApi> implements Function0<LotteryApi> {
    public static final LotteryApiProvider INSTANCE = new LotteryApiProvider();

    public LotteryApiProvider() {
        super(0);
    }

    @Override
    public final LotteryApi invoke() {
        return new LotteryApi();
    }
}
