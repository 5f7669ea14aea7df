package app.ui.sense.push;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The push-key popup sense. */
public final class PushRender extends StyleSense {
    /**
     * Behaves exactly as StyleSense; only the type differs.
     */
    public PushRender(StyleParams params) {
        super(params);
    }
}
