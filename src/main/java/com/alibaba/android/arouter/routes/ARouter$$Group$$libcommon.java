/*
 * Registers group "libcommon" with three FRAGMENT routes under "/libcommon/cornucopia/fm/", bound
 * to AwardDialog, RedPacketDialog and MoneyTaskDialog; navigating to any of them returns a new
 * instance of that dialog class for the caller to show.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.lib_common.dialog.vest.AwardDialog;
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog;
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog;

import java.util.Map;

public class ARouter$$Group$$libcommon implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/libcommon/cornucopia/fm/award", RouteMeta.build(RouteType.FRAGMENT, AwardDialog.class, "/libcommon/cornucopia/fm/award", "libcommon", null, -1, Integer.MIN_VALUE));
    // The segment "cornucopia" appears inside these paths, yet the routes belong to group
    // "libcommon" because the first path segment decides the group.
    atlas.put("/libcommon/cornucopia/fm/red_packet_award/dialog", RouteMeta.build(RouteType.FRAGMENT, RedPacketDialog.class, "/libcommon/cornucopia/fm/red_packet_award/dialog", "libcommon", null, -1, Integer.MIN_VALUE));
    atlas.put("/libcommon/cornucopia/fm/video/dialog", RouteMeta.build(RouteType.FRAGMENT, MoneyTaskDialog.class, "/libcommon/cornucopia/fm/video/dialog", "libcommon", null, -1, Integer.MIN_VALUE));
  }
}
