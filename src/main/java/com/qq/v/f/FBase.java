/*
 * Declares an empty final subclass of BaseEntry that adds no members.
 */
package com.qq.v.f;

import com.qq.base.entry.BaseEntry;

public final class FBase extends BaseEntry {
}
