/*
 * Extends CustomAdItem with a single reset hook that implementers supply.
 */
package app.core.base.lib.ad.data.container;

import app.adapi.nativead.data.custom.CustomAdItem;

/** The app's own ad item that a mini-game (xyx) session loads and renders, and resets on a failed render. */
public interface XyxAdItem extends CustomAdItem {
    void reset();
}
