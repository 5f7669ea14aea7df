package com.qq.tfq.xf;

import com.qq.w.h.BaseEntry;

/**
 * Final subclass of BaseEntry that adds no members of its own.
 */
public final class UtilHelper extends BaseEntry {
}
