/*
 * Registers group "base" with one ACTIVITY route, "/base/page/container", so navigating to that
 * path starts FragmentContainerActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.uf.u.FragmentContainerActivity;

import java.util.Map;

public class ARouter$$Group$$base implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/base/page/container", RouteMeta.build(RouteType.ACTIVITY, FragmentContainerActivity.class, "/base/page/container", "base", null, -1, Integer.MIN_VALUE));
  }
}
