package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_photo.PhotoPreviewActivity;
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment;
import com.qq.scan.photo.ScanActivity;

import java.util.Map;

/**
 * Group "photo", as ARouter's annotation processor makes it from the @Route paths under /photo/
 * that are in the build.
 */
public class ARouter$$Group$$photo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the RouteMeta path must be the same string, and "photo" must be the path's
    // first segment, or lookups miss.
    atlas.put("/photo/camera", RouteMeta.build(RouteType.FRAGMENT, CameraPreviewFragment.class, "/photo/camera", "photo", null, -1, Integer.MIN_VALUE));
    atlas.put("/photo/scan", RouteMeta.build(RouteType.ACTIVITY, ScanActivity.class, "/photo/scan", "photo", null, -1, Integer.MIN_VALUE));
    atlas.put("/photo/preview", RouteMeta.build(RouteType.ACTIVITY, PhotoPreviewActivity.class, "/photo/preview", "photo", null, -1, Integer.MIN_VALUE));
  }
}
