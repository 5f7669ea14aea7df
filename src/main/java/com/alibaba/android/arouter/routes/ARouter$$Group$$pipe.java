package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.module.pipe.web.page.WebFragment;
import com.module.pipe.web.page.WebToolbarFragment;
import com.qq.web.page.WebToolbarActivity;

import java.util.Map;

/**
 * Route group "pipe": the web screen and the two pages it hosts.
 */
public class ARouter$$Group$$pipe implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookups go by the whole path, so the different second segments under "pipe" do not clash.
    atlas.put("/pipe/page/web", RouteMeta.build(RouteType.ACTIVITY, WebToolbarActivity.class, "/pipe/page/web", "pipe", null, -1, Integer.MIN_VALUE));
    // A FRAGMENT route: navigation() returns an instance, and the caller must add it.
    atlas.put("/pipe/sense/web", RouteMeta.build(RouteType.FRAGMENT, WebFragment.class, "/pipe/sense/web", "pipe", null, -1, Integer.MIN_VALUE));
    atlas.put("/pipe/sense/webToolbar", RouteMeta.build(RouteType.FRAGMENT, WebToolbarFragment.class, "/pipe/sense/webToolbar", "pipe", null, -1, Integer.MIN_VALUE));
  }
}
