/*
 * Declares an empty subclass of RootBase that adds no members.
 */
package com.qq.ugn.cvr;

import com.common.base.RootBase;

public class CvrBase extends RootBase {
}
