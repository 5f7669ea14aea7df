/*
 * Writes the routes of group "quavilor" into the map the router passes to loadInto, binding the
 * cutout, news and video paths to their fragment classes and the searching path to
 * QuavilorSearchingActivity. The fragment paths resolve to fragment instances for the caller to
 * attach, and the activity path starts a screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.vellafen.module.quavilor.ui.cutout.CutoutFragment;
import com.vellafen.module.quavilor.ui.news.NewsScaleFragment;
import com.vellafen.module.quavilor.ui.video.VideoScaleFragment;
import com.qq.quavilor.search.QuavilorSearchingActivity;

import java.util.Map;

/**
 * Group "quavilor" holds three fragment routes and one activity route.
 */
public class ARouter$$Group$$quavilor implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fragment routes sit under "/quavilor/fragment/", while the activity sits under
    // "/quavilor/page/".
    atlas.put("/quavilor/fragment/cutout", RouteMeta.build(RouteType.FRAGMENT, CutoutFragment.class, "/quavilor/fragment/cutout", "quavilor", null, -1, Integer.MIN_VALUE));
    // Every RouteMeta here gets "quavilor" as its group, matching the first segment of its path,
    // along with null for parameter types, priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/quavilor/fragment/news", RouteMeta.build(RouteType.FRAGMENT, NewsScaleFragment.class, "/quavilor/fragment/news", "quavilor", null, -1, Integer.MIN_VALUE));
    atlas.put("/quavilor/fragment/video", RouteMeta.build(RouteType.FRAGMENT, VideoScaleFragment.class, "/quavilor/fragment/video", "quavilor", null, -1, Integer.MIN_VALUE));
    // A put with a key already in the map replaces the earlier entry, so this path must not repeat
    // any other route's path.
    atlas.put("/quavilor/page/searching", RouteMeta.build(RouteType.ACTIVITY, QuavilorSearchingActivity.class, "/quavilor/page/searching", "quavilor", null, -1, Integer.MIN_VALUE));
  }
}
