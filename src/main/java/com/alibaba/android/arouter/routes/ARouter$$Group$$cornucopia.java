/*
 * Registers group "cornucopia" with one FRAGMENT route, "/cornucopia/fmt/withdraw", bound to
 * WithdrawCashDialog; the group comes from the path's first segment, not from the package of the
 * target class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.lib_common.dialog.vest.WithdrawCashDialog;

import java.util.Map;

public class ARouter$$Group$$cornucopia implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/cornucopia/fmt/withdraw", RouteMeta.build(RouteType.FRAGMENT, WithdrawCashDialog.class, "/cornucopia/fmt/withdraw", "cornucopia", null, -1, Integer.MIN_VALUE));
  }
}
