/*
 * A final BaseEntry subclass with no members; all of its behaviour is inherited.
 */
package com.qq.scan.home;

import com.qq.base.entry.BaseEntry;

public final class ScanHome extends BaseEntry {
}
