package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tz.gg.thrid.ttnews.ToutiaoNewsProvider;

import java.util.Map;

/**
 * Route group "toutiaonews", which holds the Toutiao news provider.
 */
public class ARouter$$Group$$toutiaonews implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A PROVIDER route is fetched through navigation() as a service object, not shown as a screen.
    atlas.put("/toutiaonews/news", RouteMeta.build(RouteType.PROVIDER, ToutiaoNewsProvider.class, "/toutiaonews/news", "toutiaonews", null, -1, Integer.MIN_VALUE));
  }
}
