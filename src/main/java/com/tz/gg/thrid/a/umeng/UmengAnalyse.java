/*
 * Declares an ARouter provider contract that adds no methods of its own to IProvider.
 */
package com.tz.gg.thrid.a.umeng;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface UmengAnalyse extends IProvider {
}
