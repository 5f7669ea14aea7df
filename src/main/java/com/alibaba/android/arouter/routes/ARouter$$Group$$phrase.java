/*
 * ARouter calls loadInto the first time a path in group "phrase" is needed. The map then resolves
 * each path to its fragment or activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.mc.cpyr.module_phrase.ui.PhraseFragment;
import com.qq.phrase.main.PhraseActivity;

import java.util.Map;

/**
 * Group "phrase", as ARouter's annotation processor makes it from the @Route annotations of the
 * idiom game's fragment and activity.
 */
public class ARouter$$Group$$phrase implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null, -1 and Integer.MIN_VALUE mean no parameter types, and the default priority and
    // extras of @Route.
    atlas.put("/phrase/new", RouteMeta.build(RouteType.FRAGMENT, PhraseFragment.class, "/phrase/new", "phrase", null, -1, Integer.MIN_VALUE));
    atlas.put("/phrase/main", RouteMeta.build(RouteType.ACTIVITY, PhraseActivity.class, "/phrase/main", "phrase", null, -1, Integer.MIN_VALUE));
  }
}
