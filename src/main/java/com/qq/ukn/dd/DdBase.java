/*
 * Declares an empty final subclass of PresentDialog that adds no members.
 */
package com.qq.ukn.dd;

import com.qq.mh.present.PresentDialog;

public final class DdBase extends PresentDialog {
}
