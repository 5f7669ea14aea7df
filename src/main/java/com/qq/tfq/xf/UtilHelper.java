/*
 * Declares an empty final subclass of BaseEntry that adds no members.
 */
package com.qq.tfq.xf;

import com.qq.base.entry.BaseEntry;

public final class UtilHelper extends BaseEntry {
}
