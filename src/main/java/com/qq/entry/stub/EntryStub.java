/*
 * An entry type that adds nothing to BaseEntry, so all of its behaviour is inherited.
 */
package com.qq.entry.stub;

import com.qq.base.entry.BaseEntry;

public final class EntryStub extends BaseEntry {
}
