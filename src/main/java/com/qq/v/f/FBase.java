package com.qq.v.f;

import com.qq.w.h.BaseEntry;

/**
 * Final subclass of BaseEntry that adds no members of its own.
 */
public final class FBase extends BaseEntry {
}
