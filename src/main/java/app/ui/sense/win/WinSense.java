package app.ui.sense.win;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The win-key popup sense. */
public final class WinSense extends StyleSense {
    /**
     * Behaves exactly as StyleSense; only the type differs.
     */
    public WinSense(StyleParams params) {
        super(params);
    }
}
