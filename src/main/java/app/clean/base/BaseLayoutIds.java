package app.clean.base;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layouts of the cleanup base module that other layouts include. */
public final class BaseLayoutIds {
    /**
     * Must be the layout whose tag the mapper checks.
     */
    public static final int open_include_header = R.layout.open_include_header;
}
