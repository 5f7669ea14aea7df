package com.common.base;

/**
 * Base of the empty alias class com.qq.ugn.cvr.CvrBase; the first commit gives it no members.
 */
public class RootBase {
}
