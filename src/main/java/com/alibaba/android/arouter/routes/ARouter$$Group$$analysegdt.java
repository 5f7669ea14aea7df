/*
 * Registers group "analysegdt", whose one route "/analysegdt/gdt" maps to the AnalyseGdtProvider
 * class as a PROVIDER, so navigating to it yields a service object instead of a page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import analytics.channel.AnalyseGdtProvider;

public class ARouter$$Group$$analysegdt implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/analysegdt/gdt", RouteMeta.build(RouteType.PROVIDER, AnalyseGdtProvider.class, "/analysegdt/gdt", "analysegdt", null, -1, Integer.MIN_VALUE));
  }
}
