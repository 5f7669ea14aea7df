package app.net.api;

import o0O00000.oo0oOOoO_2;
import o0O00000.ooooOO0O.oOO0OO0.o000Oo0O_2;
import o0O00000.ooooOO0O.oOOOo0o0.oOOOO00_2;

/**
 * Turns one pair into "key=value" for joining; values are not URL-encoded here.
 */
public final class PairFormatter extends o000Oo0O_2 implements oOOOO00_2<oo0oOOoO_2<? extends String, ? extends String>, CharSequence> {
    public static final PairFormatter INSTANCE = new PairFormatter();

    public PairFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(oo0oOOoO_2<? extends String, ? extends String> p) {
        o0O00000.ooooOO0O.oOO0OO0.oo0oOOoO_2.oOo0000(p, "pair");
        // A null key or value is written as the text "null".
        return p.oOOOo0o0() + "=" + p.oOO0OO0();
    }
}
