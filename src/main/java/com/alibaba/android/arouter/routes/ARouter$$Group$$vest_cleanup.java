package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.vest.blue1cleanup.ui.HomeFragment;

import java.util.Map;

/**
 * Group "vest_cleanup", as ARouter's annotation processor makes it from the @Route paths under
 * /vest_cleanup/ that are in the build.
 */
public class ARouter$$Group$$vest_cleanup implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name keeps its underscore and must equal the path's first segment.
    atlas.put("/vest_cleanup/fragment/home", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/vest_cleanup/fragment/home", "vest_cleanup", null, -1, Integer.MIN_VALUE));
  }
}
