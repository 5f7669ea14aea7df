/*
 * Hosts a WbLuckyDrawWeb draw page and connects it to the ad and event managers. onCreate first
 * registers the ad callbacks in initAds and takes the WbWebDraw instance. It then records the
 * screen size and lets an "openUrl" query parameter replace the shared static
 * WbLuckyDrawWeb.oOO0OO0. Finally it opens the page with a callback object. That callback forwards
 * the page's requests to ADManager and TJManager, and it adds each ad code it opens to the
 * instance's positionSet.
 */
package com.qq.webdraw.host;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.libVigame.draw.WbLuckyDrawWeb;
import com.libVigame.draw.WbWebDraw;
import com.brilavan.ad.common.ADManager;
import com.brilavan.core.kinetic.jni.ADNative;
import com.brilavan.tj.TJManager;

import java.util.HashMap;
import java.util.Map;

import app.utils.LogUtils;
import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdError;
import ad.sdk.manager.core.AdItem;
import com.adkit.ad.model.AdStatusSwitchMap;
import ad.sdk.common.base.utils.DpUtil;

public class WebDrawActivity extends Activity implements ActivityHost {
    /**
     * Taken from display metrics in onCreate and read only by the ad placement clamps in the
     * oOo0000 callback.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Log tag for every message written from initAds.
     */
    public String tag = "WbWebDrawActivity";
    public WbWebDraw webDraw;
    public boolean showBackButton = true;

    @Override
    public void onViewEvent(View view, String type) {
        // The view spans the full width, keeps its own height and is centred at the bottom.
        // addContentView layers it over the existing content instead of replacing it.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        addContentView(view, params);
    }

    /**
     * No-op hook that the ADManager click callback in initAds calls with the ad's position name.
     */
    public void onAdClick(String positionName) {

    }

    /**
     * No-op hook that receives true only for AdStatusSwitchMap.SUCCESS and false for any other
     * status.
     */
    public void onAdOpenResult(boolean result, String positionName) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad callbacks are registered before the draw page is opened at the end of onCreate.
        initAds();
        // Zero resources turn off the enter animation, and the close callback does the same for
        // the exit.
        overridePendingTransition(0, 0);
        // The instance is fetched with the current value of the static oOO0OO0, before any openUrl
        // override below.
        webDraw = WbLuckyDrawWeb.getInstance(this, WbLuckyDrawWeb.oOO0OO0).oOOoo0o();
        Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = getResources().getDisplayMetrics().heightPixels;

        if (getIntent() != null && getIntent().getData() != null) {
            Uri uri = getIntent().getData();
            String url = uri.getQueryParameter("openUrl");
            if (!TextUtils.isEmpty(url)) {
                // This overwrites a static that every later getInstance call reads, including the
                // calls in the callbacks. An empty or missing parameter leaves the old value in
                // place.
                WbLuckyDrawWeb.oOO0OO0 = url;
            }
        }
        webDraw.openWebDraw(this, showBackButton, new WbWebDraw.oOOoo0o() {
            // Passes the close on to the draw instance, then finishes without an exit animation.
            @Override
            public void oOOOo0o0() {
                WbLuckyDrawWeb.getInstance(getBaseContext(), WbLuckyDrawWeb.oOO0OO0).oOOOo0o0();
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void o0oOo0(String adCode) {
                // The code goes into the instance's positionSet before ADManager opens it.
                WbLuckyDrawWeb.getInstance(WebDrawActivity.this, WbLuckyDrawWeb.oOO0OO0).positionSet.add(adCode);
                ADManager.getInstance().openAD(adCode);
            }

            @Override
            public void o00o000O(String data, Map<String, String> hashMap) {
                // A null or empty map falls back to the overload that takes no parameters.
                if (hashMap != null && hashMap.size() > 0) {
                    TJManager.getInstance().event(WebDrawActivity.this, data, (HashMap<String, String>) hashMap);
                } else {
                    TJManager.getInstance().event(WebDrawActivity.this, data);
                }
            }

            @Override
            public boolean oOO0OO0(String adCode) {
                return ADManager.getInstance().isADReady(adCode);
            }

            @Override
            public void oOOoo0o(String code) {
                ADManager.getInstance().closeAD(code);
            }

            @Override
            public void oOo0000(String code, int padding, int left, int top, int width) {
                WbLuckyDrawWeb.getInstance(WebDrawActivity.this, WbLuckyDrawWeb.oOO0OO0).positionSet.add(code);

                // Shifts the ad right by DpUtil.dp of 40, then trims the width so that leftNew +
                // width ends at screenHeight at most. For example, screenHeight 1920, left 1500,
                // an offset of 120 and width 400 give leftNew 1620 and width 300.
                int leftNew = left + DpUtil.dp(WebDrawActivity.this, 40.0F);
                if (leftNew + width >= WebDrawActivity.this.screenHeight) {
                    width = WebDrawActivity.this.screenHeight - leftNew;
                }
                int topNew = top;
                // Keeps top plus twice the padding inside screenWidth. For example, screenWidth
                // 1080, padding 20 and top 1060 give 1100, so topNew becomes 1040.
                if (top + 2 * padding >= WebDrawActivity.this.screenWidth) {
                    topNew = WebDrawActivity.this.screenWidth - 2 * padding;
                }
                // ADManager takes these values in a different order from this callback: top,
                // width, padding, then left.
                ADManager.getInstance().openAD(code, topNew, width, padding, leftNew);
            }

        });
    }

    /**
     * 广告初始化
     */
    public void initAds() {
        // onLoaded starts ADManager.loadAllAD, and onResult only logs the code it receives.
        ADNative.setConfigCallback(new ADNative.ADConfigCallback() {
            @Override
            public void onLoaded() {
                LogUtils.logError(tag, " ADNative  onResultLoaded ");
                ADManager.getInstance().loadAllAD();
            }

            @Override
            public void onResult(int i) {
                LogUtils.logError(tag, " 广告配置 获取结果  result = " + i);
            }
        });

        ADManager.getInstance().setADParamCallback(new ADManager.oOOoo0o() {
            @Override
            public void oOOoo0o(AdItem adItem) {
                if (adItem != null) {
                    LogUtils.logError(tag, "点击了:" + adItem.getType());
                    // A clicked splash ad is closed by its position name before the click is
                    // passed on.
                    if (adItem.getType().equals("splash")) {
                        ADManager.getInstance().closeAD(adItem.getPositionName());
                    }
                    onAdClick(adItem.getPositionName());
                }
            }

            @Override
            public void o00o000O(AdItem adItem, AdStatusSwitchMap openResult, AdError adError) {
                if (adItem != null) {
                    LogUtils.logError(tag, "onOpenResult:" + adItem.getCode() + ",name:" + adItem.getPositionName() + ",openResult:" + openResult);
                    // Only a successful open of a "msg" or "yuans" ad closes the "banner"
                    // position.
                    if (openResult == AdStatusSwitchMap.SUCCESS) {
                        if (adItem.getType().equals("msg") || adItem.getType().equals("yuans")) {
                            ADManager.getInstance().closeAD("banner");
                        }
                        onAdOpenResult(true, adItem.getPositionName());
                    } else {
                        onAdOpenResult(false, adItem.getPositionName());
                    }
                }
            }

            @Override
            public void oOO0OO0(AdItem adItem) {

            }

            @Override
            public void oOOOo0o0(AdItem adItem, int code) {

            }
        });
    }

    /**
     * super is not called, so the back key does nothing, and the page is left through the oOOOo0o0
     * callback, which calls finish().
     */
    @Override
    public void onBackPressed() {
        //禁止
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
