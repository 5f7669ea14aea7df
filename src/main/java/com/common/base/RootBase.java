package com.common.base;

/**
 * Base of the empty alias class com.qq.ugn.cvr.CvrBase; it has no members.
 */
public class RootBase {
}
