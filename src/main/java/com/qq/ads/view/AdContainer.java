/*
 * Gives AdContainerBase a concrete type that cannot be subclassed and adds no behavior of its own.
 */
package com.qq.ads.view;

import com.feed.inplace.opener.ad.load.AdContainerBase;

/**
 * The empty body gets only the implicit no-argument constructor, so AdContainerBase must offer an
 * accessible no-argument constructor.
 */
public final class AdContainer extends AdContainerBase {
}
