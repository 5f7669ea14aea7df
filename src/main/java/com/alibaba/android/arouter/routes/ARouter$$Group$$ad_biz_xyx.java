/*
 * Adds the single route of group "ad_biz_xyx" to the route map: the path
 * "/ad_biz_xyx/api_xyx_click" resolves to the AdBizXyxClickProvider class as a PROVIDER, so
 * navigation yields a service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lib.biz.stat.provider.AdBizXyxClickProvider;

public class ARouter$$Group$$ad_biz_xyx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad_biz_xyx/api_xyx_click", RouteMeta.build(RouteType.PROVIDER, AdBizXyxClickProvider.class, "/ad_biz_xyx/api_xyx_click", "ad_biz_xyx", null, -1, Integer.MIN_VALUE));
  }
}
