/*
 * Registers group "change" with six routes under "/change/background/": four FRAGMENT routes for
 * the background, gallery, model-show and thumbnail views, and two ACTIVITY routes for the edit
 * and model-main screens. Navigating to a FRAGMENT route returns a new instance of that fragment
 * class for the caller to show, while navigating to an ACTIVITY route starts the activity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment;
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment;
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment;
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment;
import com.qq.kcd.ads.ChangeBgEditActivity;
import com.qq.model.main.ChangeModelMainActivity;

import java.util.Map;

public class ARouter$$Group$$change implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each put replaces any earlier entry under the same key, so every path must stay unique
    // within the map this method is given.
    atlas.put("/change/background/bg", RouteMeta.build(RouteType.FRAGMENT, BgMainFragment.class, "/change/background/bg", "change", null, -1, Integer.MIN_VALUE));
    atlas.put("/change/background/edit", RouteMeta.build(RouteType.ACTIVITY, ChangeBgEditActivity.class, "/change/background/edit", "change", null, -1, Integer.MIN_VALUE));
    // GalleryDialogFragment is registered as FRAGMENT; the route type only decides how navigation
    // builds the class, not how the caller displays it.
    atlas.put("/change/background/gallery", RouteMeta.build(RouteType.FRAGMENT, GalleryDialogFragment.class, "/change/background/gallery", "change", null, -1, Integer.MIN_VALUE));
    atlas.put("/change/background/model/main", RouteMeta.build(RouteType.ACTIVITY, ChangeModelMainActivity.class, "/change/background/model/main", "change", null, -1, Integer.MIN_VALUE));
    atlas.put("/change/background/model/show", RouteMeta.build(RouteType.FRAGMENT, ModelShowFragment.class, "/change/background/model/show", "change", null, -1, Integer.MIN_VALUE));
    atlas.put("/change/background/thumbnail", RouteMeta.build(RouteType.FRAGMENT, ThumbnailFragment.class, "/change/background/thumbnail", "change", null, -1, Integer.MIN_VALUE));
  }
}
