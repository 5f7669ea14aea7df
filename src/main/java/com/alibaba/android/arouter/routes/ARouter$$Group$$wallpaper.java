package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment;

import java.util.Map;

/**
 * Route group "wallpaper", as ARouter's processor makes it from WallpaperDetailFragment's @Route.
 */
public class ARouter$$Group$$wallpaper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group's only route, so any other path under /wallpaper/ is not found.
    atlas.put("/wallpaper/detail", RouteMeta.build(RouteType.FRAGMENT, WallpaperDetailFragment.class, "/wallpaper/detail", "wallpaper", null, -1, Integer.MIN_VALUE));
  }
}
