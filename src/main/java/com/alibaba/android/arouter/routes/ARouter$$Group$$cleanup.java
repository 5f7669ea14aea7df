/*
 * Registers group "cleanup" with two FRAGMENT routes, "/cleanup/fragment/junk_detail" and
 * "/cleanup/fragment/point", bound to JunkDetailFragment and PointFragment; navigating to either
 * returns a fragment instance for the caller to attach.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.module.cleanup.ui.junkDetail.JunkDetailFragment;
import com.vellafen.module.cleanup.ui.point.PointFragment;

import java.util.Map;

public class ARouter$$Group$$cleanup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key repeats the path given to RouteMeta, so a lookup by path finds this entry.
    atlas.put("/cleanup/fragment/junk_detail", RouteMeta.build(RouteType.FRAGMENT, JunkDetailFragment.class, "/cleanup/fragment/junk_detail", "cleanup", null, -1, Integer.MIN_VALUE));
    atlas.put("/cleanup/fragment/point", RouteMeta.build(RouteType.FRAGMENT, PointFragment.class, "/cleanup/fragment/point", "cleanup", null, -1, Integer.MIN_VALUE));
  }
}
