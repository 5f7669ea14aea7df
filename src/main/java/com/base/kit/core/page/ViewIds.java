package com.base.kit.core.page;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** View ids the container pages look up. */
public final class ViewIds {
    public static final int action_bar = R.id.action_bar;

    /**
     * Constants only; this class is never instantiated.
     */
    private ViewIds() {
    }
}
