/*
 * Adapts a typed fragment-and-flag callback to the untyped Function2 interface for
 * FragmentBlockAdapter; each call casts its two arguments, forwards them to the wrapped block and
 * returns Unit.
 */
package scene.ad.fragment;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentBlockWrapper extends Lambda implements Function2 {
    public final Function2 block;

    public FragmentBlockWrapper(Function2 function2) {
        super(2);
        this.block = function2;
    }

    @Override
    public Object invoke(Object fragment, Object shown) {
        // Unboxing throws if shown is null or not a Boolean.
        invoke((Fragment) fragment, ((Boolean) shown).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Fragment fragment, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "$receiver");
        this.block.invoke(fragment, Boolean.valueOf(z));
    }
}
