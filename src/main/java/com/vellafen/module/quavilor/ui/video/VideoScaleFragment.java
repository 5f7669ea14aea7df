package com.vellafen.module.quavilor.ui.video;

import com.vellafen.module.quavilor.ui.news.NewsScaleFragment;

/** Route /quavilor/fragment/video: hosts the feed of the video tab (type "3"). */
public class VideoScaleFragment extends NewsScaleFragment {
    @Override
    public String tabType() {
        // Same page as the news tab; only the type passed to loadData differs.
        return "3";
    }
}
