/*
 * Registers group "image_biz" with one PROVIDER route, "/image_biz/api", bound to
 * ImageLoaderProvider; no parameter types are declared, hence the null argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import app.image.ImageLoaderProvider;

public class ARouter$$Group$$image_biz implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/image_biz/api", RouteMeta.build(RouteType.PROVIDER, ImageLoaderProvider.class, "/image_biz/api", "image_biz", null, -1, Integer.MIN_VALUE));
  }
}
