/*
 * Declares an empty final subclass of PresentDialog that adds no members.
 */
package com.qq.t.ez;

import com.qq.mh.present.PresentDialog;

public final class BaseModel extends PresentDialog {
}
