/*
 * Registers group "log_biz" with one PROVIDER route, "/log_biz/api", bound to LogBizApiProvider,
 * so resolving that path returns the service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lib.biz.stat.provider.LogBizApiProvider;

public class ARouter$$Group$$log_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/log_biz/api", RouteMeta.build(RouteType.PROVIDER, LogBizApiProvider.class, "/log_biz/api", "log_biz", null, -1, Integer.MIN_VALUE));
  }
}
