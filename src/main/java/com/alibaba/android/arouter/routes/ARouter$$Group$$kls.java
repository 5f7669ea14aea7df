/*
 * Registers group "kls" with one PROVIDER route, "/kls/kl", bound to KlsApiProvider, with priority
 * -1 and extra Integer.MIN_VALUE like the other routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.ads.screen.KlsApiProvider;

public class ARouter$$Group$$kls implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/kls/kl", RouteMeta.build(RouteType.PROVIDER, KlsApiProvider.class, "/kls/kl", "kls", null, -1, Integer.MIN_VALUE));
  }
}
