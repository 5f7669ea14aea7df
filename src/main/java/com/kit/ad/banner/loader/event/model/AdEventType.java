package com.kit.ad.banner.loader.event.model;

/** What happened to a banner ad. */
public enum AdEventType {
    /**
     * Code that uses ordinal() or values() depends on this order, so new types go at the end.
     */
    LOAD_FAIL,
    SHOW_SUCCESS,
    CLICK,
    CLOSE
}
