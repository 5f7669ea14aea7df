package com.qq.ads.view;

import com.feed.inplace.opener.ad.load.IAdLoad;

/**
 * Declares nothing of its own; all behaviour comes from IAdLoad.
 */
public final class AdContainer extends IAdLoad {
}
