package app.ui.sense.win;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The red-packet popup sense (winRedPack, and winCloseRedPack with its builder's red-pack flag set). */
public final class RedPackWinSense extends StyleSense {
    /**
     * Behaves exactly as StyleSense; the red-pack flag belongs to the builder, not to this class.
     */
    public RedPackWinSense(StyleParams params) {
        super(params);
    }
}
