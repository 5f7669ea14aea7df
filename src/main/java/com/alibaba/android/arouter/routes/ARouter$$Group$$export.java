/*
 * Registers group "export" with one PROVIDER route, "/export/sdk/d", bound to ExportSdkProvider,
 * so resolving that path returns the service object instead of a page.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import lib.biz.export.sdk.ExportSdkProvider;

public class ARouter$$Group$$export implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/export/sdk/d", RouteMeta.build(RouteType.PROVIDER, ExportSdkProvider.class, "/export/sdk/d", "export", null, -1, Integer.MIN_VALUE));
  }
}
