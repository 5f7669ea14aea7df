package com.bytedance.sdk.dp.proguard.videosinglecard;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/** Stand-in for the DP content SDK's single video card loader (outside code): the content server is not had; it keeps the last request. */
public final class VideoSingleCardManager {
    private static final VideoSingleCardManager INSTANCE = new VideoSingleCardManager();

    public DPWidgetVideoSingleCardParams lastParams;
    public int lastKind;

    public static VideoSingleCardManager getInstance() {
        return INSTANCE;
    }

    public void loadVideoSingleCard(DPWidgetVideoSingleCardParams params, IDPWidgetFactory.Callback callback, int kind) {
        lastParams = params;
        lastKind = kind;
    }
}
