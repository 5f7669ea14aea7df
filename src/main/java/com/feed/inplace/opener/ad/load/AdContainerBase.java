package com.feed.inplace.opener.ad.load;

/** The base of an in-place feed's ad slot (com.qq.ads.view.AdContainer). */
public class AdContainerBase {
}
