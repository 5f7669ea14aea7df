/*
 * Registers group "lottery" with two routes: "/lottery/dial" is a FRAGMENT route for
 * LotteryFragment and "/lottery/main" is an ACTIVITY route for LotteryMainActivity, so the first
 * yields a fragment and the second starts a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_lottery.mvvm.LotteryFragment;
import com.qq.ui.lottery.LotteryMainActivity;

import java.util.Map;

public class ARouter$$Group$$lottery implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/lottery/dial", RouteMeta.build(RouteType.FRAGMENT, LotteryFragment.class, "/lottery/dial", "lottery", null, -1, Integer.MIN_VALUE));
    atlas.put("/lottery/main", RouteMeta.build(RouteType.ACTIVITY, LotteryMainActivity.class, "/lottery/main", "lottery", null, -1, Integer.MIN_VALUE));
  }
}
