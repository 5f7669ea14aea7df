/*
 * Declares an empty final subclass of BaseEntry that adds no members.
 */
package com.qq.uu.m;

import com.qq.base.entry.BaseEntry;

public final class MBase extends BaseEntry {
}
