/*
 * Registers group "h5" with one PROVIDER route, "/h5/play", bound to H5PlayProvider, so navigating
 * to that path yields a service object.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lib.service.web.h5.H5PlayProvider;

public class ARouter$$Group$$h5 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/h5/play", RouteMeta.build(RouteType.PROVIDER, H5PlayProvider.class, "/h5/play", "h5", null, -1, Integer.MIN_VALUE));
  }
}
