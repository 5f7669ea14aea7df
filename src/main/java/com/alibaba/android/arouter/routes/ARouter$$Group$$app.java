/*
 * Registers group "app", whose three ACTIVITY routes bind the splash, main and full-screen
 * container paths to their activity classes, so navigating to one of these paths starts that
 * activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.qq.routing.fullscreen.FullscreenContainerActivity;
import com.qq.splash.SplashActivity;
import com.qq.v.wxh.MainActivity;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null means no injectable parameter types are declared, and -1 and Integer.MIN_VALUE are the
    // priority and extra values, the same on every route here.
    atlas.put("/app/activity/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/app/activity/splash", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", null, -1, Integer.MIN_VALUE));
    atlas.put("/app/page/fullscreen/container", RouteMeta.build(RouteType.ACTIVITY, FullscreenContainerActivity.class, "/app/page/fullscreen/container", "app", null, -1, Integer.MIN_VALUE));
  }
}
