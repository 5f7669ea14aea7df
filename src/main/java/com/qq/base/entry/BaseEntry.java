package com.qq.base.entry;

/**
 * Common base of the empty entry components (EntryStub, ScanHome).
 */
public class BaseEntry {
}
