package com.bytedance.sdk.dp.proguard.videocard;

import com.bytedance.sdk.dp.DPWidgetVideoCardParams;
import com.bytedance.sdk.dp.IDPWidgetFactory;

/** Stand-in for the DP content SDK's video card loader (outside code): the content server is not had; it keeps the last request. */
public final class VideoCardManager {
    private static final VideoCardManager INSTANCE = new VideoCardManager();

    public DPWidgetVideoCardParams lastParams;
    public int lastKind;

    public static VideoCardManager getInstance() {
        return INSTANCE;
    }

    public void loadVideoCard(DPWidgetVideoCardParams params, IDPWidgetFactory.Callback callback, int kind) {
        lastParams = params;
        lastKind = kind;
    }
}
