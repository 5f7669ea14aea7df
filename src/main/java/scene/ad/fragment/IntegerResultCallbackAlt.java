/*
 * Forwards Boolean.TRUE to the wrapped block only when the result equals 0; a null or nonzero
 * result does nothing, and false is never sent.
 */
package scene.ad.fragment;

import kotlin.jvm.functions.Function1;
import app.common.callback.ResultCallback;

public final class IntegerResultCallbackAlt<T> implements ResultCallback<Integer> {
    public final Function1 block;

    public IntegerResultCallbackAlt(Function1 function1) {
        this.block = function1;
    }

    @Override
    public final void onResult(Integer result) {
        if (result != null && result.intValue() == 0) {
            this.block.invoke(Boolean.TRUE);
        }
    }
}
