/*
 * Registers group "analysett" with one PROVIDER route, "/analysett/toutiao", bound to
 * AnalyseTtProvider; loadInto does nothing but write this entry into the map the router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import analytics.channel.AnalyseTtProvider;

public class ARouter$$Group$$analysett implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/analysett/toutiao", RouteMeta.build(RouteType.PROVIDER, AnalyseTtProvider.class, "/analysett/toutiao", "analysett", null, -1, Integer.MIN_VALUE));
  }
}
