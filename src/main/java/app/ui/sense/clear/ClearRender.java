package app.ui.sense.clear;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The clean popup sense. */
public final class ClearRender extends StyleSense {
    /**
     * Behaves exactly as StyleSense: the popup fragment and the builder defaults come from there.
     */
    public ClearRender(StyleParams params) {
        super(params);
    }
}
