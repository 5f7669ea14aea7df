/*
 * Registers group "mine" with two FRAGMENT routes, "/mine/fragment/home" and
 * "/mine/fragment/home_detail", bound to MineFragment and MineDetailFragment; each resolves to a
 * new fragment instance for the caller to attach.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.module.mine.ui.MineFragment;
import com.vellafen.module.mine.ui.detail.MineDetailFragment;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/fragment/home", RouteMeta.build(RouteType.FRAGMENT, MineFragment.class, "/mine/fragment/home", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/fragment/home_detail", RouteMeta.build(RouteType.FRAGMENT, MineDetailFragment.class, "/mine/fragment/home_detail", "mine", null, -1, Integer.MIN_VALUE));
  }
}
