/*
 * Fills the route map for group "ad_biz" with one PROVIDER entry, so looking up "/ad_biz/api"
 * resolves to an AdBizApiProvider service object rather than to a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lib.biz.api.ad.AdBizApiProvider;

public class ARouter$$Group$$ad_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad_biz/api", RouteMeta.build(RouteType.PROVIDER, AdBizApiProvider.class, "/ad_biz/api", "ad_biz", null, -1, Integer.MIN_VALUE));
  }
}
