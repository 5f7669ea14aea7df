package com.libVigame.draw;

import android.content.Context;
import android.content.Intent;

import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Vigame lucky-draw module's entry (outside code): one instance per app, holding
 * the draw page's URL (oOO0OO0) and the ad positions the page has opened, which it closes when the
 * page is left. openDrawWeb opens the page's address in the IconDrawActivity stand-in.
 */
public final class WbLuckyDrawWeb {
    /** The draw page's URL; the host sets it from its intent. */
    public static String oOO0OO0;

    private static WbLuckyDrawWeb instance;
    private Context context;

    public final Set<String> positionSet = new HashSet<>();
    private final WbWebDraw webDraw = new WbWebDraw();

    private WbLuckyDrawWeb() {
    }

    public static synchronized WbLuckyDrawWeb getInstance(Context context, String url) {
        if (instance == null) {
            instance = new WbLuckyDrawWeb();
        }
        instance.context = context;
        if (url != null) {
            oOO0OO0 = url;
        }
        return instance;
    }

    public void openDrawWeb() {
        context.startActivity(new Intent(context, IconDrawActivity.class).putExtra("openUrl", oOO0OO0)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The draw page. */
    public WbWebDraw oOOoo0o() {
        return webDraw;
    }

    /** The page was left: closes the ads it opened. */
    public void oOOOo0o0() {
        for (String position : positionSet) {
            com.brilavan.ad.common.ADManager.getInstance().closeAD(position);
        }
        positionSet.clear();
    }
}
