/*
 * Declares an empty final subclass of PresentDialog that adds no members.
 */
package com.qq.u.uyq;

import com.qq.mh.present.PresentDialog;

public final class ModelBase extends PresentDialog {
}
