/*
 * Kotlin function object that renders a pair as key=value for joinToString. The shared INSTANCE
 * holds no state, and a null value is written as the text null.
 */
package app.net.api;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PairFormatter extends Lambda<CharSequence> implements Function1<Pair<? extends String, ? extends String>, CharSequence> {
    public static final PairFormatter INSTANCE = new PairFormatter();

    public PairFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(Pair<? extends String, ? extends String> p) {
        Intrinsics.checkNotNullParameter(p, "pair");
        return p.getFirst() + "=" + p.getSecond();
    }
}
