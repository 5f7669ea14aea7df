/*
 * Calls the wrapped block with Boolean.TRUE only for a result of exactly 0; null or any other
 * value is ignored, so false is never passed.
 */
package scene.ad.fragment;

import kotlin.jvm.functions.Function1;
import app.common.callback.ResultCallback;

public final class IntegerResultCallback<T> implements ResultCallback<Integer> {
    public final Function1 block;

    public IntegerResultCallback(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final void onResult(Integer result) {
        if (result != null && result.intValue() == 0) {
            this.block.invoke(Boolean.TRUE);
        }
    }
}
