/*
 * A final PresentDialog subclass that declares no members of its own.
 */
package com.qq.routing.module;

import com.qq.mh.present.PresentDialog;

public final class DialogModule extends PresentDialog {
}
