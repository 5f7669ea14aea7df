package app.ads.news.layout.compat;

import com.jiwandroidpiz.chuctsalloy.vdg.R;

/** Layout of the news compat block that NewsBaseBinding inflates. */
public final class LayoutIds {
    /**
     * The same resource as R.layout.tt_n__news_compat, which NewsBaseBinding inflates.
     */
    public static final int tt_n__news_compat = R.layout.tt_n__news_compat;
}
