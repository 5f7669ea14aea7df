package app.ui.sense.media;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The media popup sense (plaque, splash, video, msg). */
public final class MediaRender extends StyleSense {
    /**
     * Behaves exactly as StyleSense; only the type differs.
     */
    public MediaRender(StyleParams params) {
        super(params);
    }
}
