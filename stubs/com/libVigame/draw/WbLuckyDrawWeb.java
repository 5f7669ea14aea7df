// Stand-in for the Vigame lucky-draw web module (com.libVigame.draw.WbLuckyDrawWeb): opens the
// draw page's address in the IconDrawActivity stand-in.
package com.libVigame.draw;

import android.content.Context;
import android.content.Intent;

import com.qapp.appunion.sdk.newapi.icon.IconDrawActivity;

public class WbLuckyDrawWeb {
    private final Context context;
    private final String url;

    private WbLuckyDrawWeb(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    public static WbLuckyDrawWeb getInstance(Context context, String url) {
        return new WbLuckyDrawWeb(context, url);
    }

    public void openDrawWeb() {
        context.startActivity(new Intent(context, IconDrawActivity.class).putExtra("openUrl", url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
