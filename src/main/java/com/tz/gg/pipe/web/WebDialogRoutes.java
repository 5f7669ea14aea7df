package com.tz.gg.pipe.web;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/** The web dialog's service and route, as ARouter would generate them (one group each). */
public final class WebDialogRoutes {
    private WebDialogRoutes() {
    }

    public static final class Dialog implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/dialog/web_dialog_fragment", RouteMeta.build(RouteType.PROVIDER, WebDialogService.class,
                    "/dialog/web_dialog_fragment", "dialog", null, -1, Integer.MIN_VALUE));
        }
    }

    public static final class Open implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            atlas.put("/open/dialog/web", RouteMeta.build(RouteType.FRAGMENT, WebDialogFragment.class,
                    "/open/dialog/web", "open", null, -1, Integer.MIN_VALUE));
        }
    }
}
