package app.action.dispatch.render;

import app.ui.sense.SenseFactory.StyleParams;
import app.ui.sense.win.StyleSense;

/** The action popup sense (win, winClose, dianLiang, chongdian, wifi). */
public final class ActionRender extends StyleSense {
    /**
     * Adds nothing to StyleSense; all behaviour comes from the params passed up.
     */
    public ActionRender(StyleParams params) {
        super(params);
    }
}
