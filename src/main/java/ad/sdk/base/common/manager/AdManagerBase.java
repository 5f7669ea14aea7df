package ad.sdk.base.common.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import ad.sdk.manager.core.ActivityHost;
import ad.sdk.manager.core.AdItem;
import ad.sdk.manager.core.ForegroundCheck;

/** What the ad SDK's mediation manager answers: application and activity hooks, ad loads, opens and closes, and its overlay containers. */
public abstract class AdManagerBase extends ad.sdk.common.base.singleton.AdManagerBase {
    public abstract void onActivityResume(Activity activity);

    public abstract void onActivityPause(Activity activity);

    /**
     * These mirror the host Application's attachBaseContext and onCreate, which Android calls in
     * that order.
     */
    public abstract void attachBaseContext(Application application, Context context);

    public abstract void onApplicationCreate(Application application);

    public abstract Activity getCurrentActivity();

    public abstract void setCurrentActivity(Activity activity);

    /**
     * loadAD, openAdByJson, closeAdByJson, closeAD2 and getAdParamByJson take the ad item as a
     * JSON string.
     */
    public abstract void loadAD(String json);

    /**
     * The state of the ad with this id; what each code means is up to the implementation.
     */
    public abstract int getAdState(int adId);

    public abstract void openAdByJson(String json);

    public abstract boolean openAd(AdItem item, ActivityHost host);

    public abstract void closeAdByJson(String json);

    public abstract void onOpenResult(String json, int result);

    public abstract boolean loadAdSource(ForegroundCheck request);

    public abstract void closeAD2(String json);

    public abstract void showBanner();

    public abstract void hideBanner();

    public abstract void showMsgLayout();

    public abstract void hideMsgLayout();

    public abstract boolean isBannerActivityChanged();

    public abstract AdItem getAdParamByJson(String json);

    public abstract Application getApplication();

    public abstract void addViewToContainer(View view, String type);
}
