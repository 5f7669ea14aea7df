/*
 * Registers group "kuaishouv" with one route, "/kuaishouv/video", bound to KuaishouVideoRoute as a
 * PROVIDER, so it resolves to a service object rather than to a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import kuaishou.content.KuaishouVideoRoute;

public class ARouter$$Group$$kuaishouv implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kuaishouv/video", RouteMeta.build(RouteType.PROVIDER, KuaishouVideoRoute.class, "/kuaishouv/video", "kuaishouv", null, -1, Integer.MIN_VALUE));
  }
}
