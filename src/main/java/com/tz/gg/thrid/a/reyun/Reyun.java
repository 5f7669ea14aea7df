/*
 * Declares an ARouter provider contract whose only operation is flush(), which takes no arguments
 * and returns nothing.
 */
package com.tz.gg.thrid.a.reyun;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface Reyun extends IProvider {
    void flush();
}
