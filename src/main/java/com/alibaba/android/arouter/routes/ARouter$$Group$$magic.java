/*
 * Registers group "magic" with three routes under "/magic/camera/": the home and result paths are
 * FRAGMENT routes for the two camera fragments, and "/magic/camera/result/main" is an ACTIVITY
 * route for MagicResultMainActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment;
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment;
import com.qq.camera.result.MagicResultMainActivity;

import java.util.Map;

public class ARouter$$Group$$magic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/magic/camera/home", RouteMeta.build(RouteType.FRAGMENT, MagicCameraFragment.class, "/magic/camera/home", "magic", null, -1, Integer.MIN_VALUE));
    atlas.put("/magic/camera/result", RouteMeta.build(RouteType.FRAGMENT, MagicCameraResultFragment.class, "/magic/camera/result", "magic", null, -1, Integer.MIN_VALUE));
    // Keys are matched as whole strings, so "/magic/camera/result" and "/magic/camera/result/main"
    // are separate entries, and one being a prefix of the other does not make them collide.
    atlas.put("/magic/camera/result/main", RouteMeta.build(RouteType.ACTIVITY, MagicResultMainActivity.class, "/magic/camera/result/main", "magic", null, -1, Integer.MIN_VALUE));
  }
}
