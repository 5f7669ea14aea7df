/*
 * Registers group "analyseum" with one PROVIDER route, "/analyseum/umeng", bound to
 * UmengAnalyseImpl; the map key and the path stored inside the RouteMeta are the same string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import analytics.channel.UmengAnalyseImpl;

public class ARouter$$Group$$analyseum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/analyseum/umeng", RouteMeta.build(RouteType.PROVIDER, UmengAnalyseImpl.class, "/analyseum/umeng", "analyseum", null, -1, Integer.MIN_VALUE));
  }
}
