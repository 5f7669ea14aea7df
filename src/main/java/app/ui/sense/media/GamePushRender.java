package app.ui.sense.media;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The game push popup sense. */
public final class GamePushRender extends StyleSense {
    /**
     * Behaves exactly as StyleSense; only the type differs.
     */
    public GamePushRender(StyleParams params) {
        super(params);
    }
}
