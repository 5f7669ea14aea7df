/*
 * Declares no members, so it behaves exactly as the PresentDialog it extends.
 */
package com.qq.routing.page;

import com.qq.mh.present.PresentDialog;

public final class PageModule extends PresentDialog {
}
